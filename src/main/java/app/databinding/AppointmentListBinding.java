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
		this.contentView = contentLayout;
		this.actionButton = actionButton;
		this.requestMedicationButton = actionButton;
		this.footerLayout = footerLayout;
		this.emptyStateLayout = emptyStateLayout;
		this.emptyView = emptyStateLayout;
		this.summaryView = summaryView;
		this.notificationLayout = summaryView;
		this.progressBar = progressBar;
		this.progressView = progressBar;
		this.slotList = slotList;
		this.medicationsList = slotList;
		this.emptyMessage = emptyMessage;
		this.reminderText = emptyMessage;
	}

	public final LinearLayout contentLayout;

	/** The same view as contentLayout, under the name its screen uses. */
	public final LinearLayout contentView;
	public final Button actionButton;

	/** The same view as actionButton, under the name its screen uses. */
	public final Button requestMedicationButton;
	public final LinearLayout footerLayout;
	public final RelativeLayout emptyStateLayout;

	/** The same view as emptyStateLayout, under the name its screen uses. */
	public final RelativeLayout emptyView;
	public final CardBinding2 summaryView;

	/** The same view as summaryView, under the name its screen uses. */
	public final CardBinding2 notificationLayout;
	public final ProgressBar progressBar;

	/** The same view as progressBar, under the name its screen uses. */
	public final ProgressBar progressView;
	public final RecyclerView slotList;

	/** The same view as slotList, under the name its screen uses. */
	public final RecyclerView medicationsList;
	public final TextView emptyMessage;

	/** The same view as emptyMessage, under the name its screen uses. */
	public final TextView reminderText;
	/**
	 * Not final and has no setter here, so only subclasses assign it.
	 */
	protected String screenTitle;
}
