package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for appointment list layouts. summaryView is a nested binding rather than a view.
 */
public abstract class AppointmentListBinding extends ViewDataBinding {

	protected AppointmentListBinding(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout contentLayout, final Button actionButton, final LinearLayout footerLayout, final RelativeLayout emptyStateLayout, final CardBinding2 summaryView, final ProgressBar progressBar, final RecyclerView slotList, final TextView emptyMessage) {
		super(bindingComponent, root, localFieldCount);
		this.contentLayout = contentLayout;
		this.actionButton = actionButton;
		this.footerLayout = footerLayout;
		this.emptyStateLayout = emptyStateLayout;
		this.summaryView = summaryView;
		this.progressBar = progressBar;
		this.slotList = slotList;
		this.emptyMessage = emptyMessage;
	}

	public final LinearLayout contentLayout;
	public final Button actionButton;
	public final LinearLayout footerLayout;
	public final RelativeLayout emptyStateLayout;
	public final CardBinding2 summaryView;
	public final ProgressBar progressBar;
	public final RecyclerView slotList;
	public final TextView emptyMessage;
	/**
	 * Not final and has no setter here, so only subclasses assign it.
	 */
	protected String screenTitle;
}
