/*
 * Holds the views of a time-slot picker: a list of dates, a list of slots, a progress bar, content
 * and empty layouts, and two included bindings for the slots and dates states. A concrete subclass
 * supplies them through the protected constructor, which stores each in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TimeSlotListBinding extends ViewDataBinding {

	protected TimeSlotListBinding(final Object bindingComponent, final View root, final int localFieldCount, final TopicsEmptyBinding slotsViewState, final ErrorViewBinding datesViewState, final LinearLayout contentLayout, final ProgressBar progressBar, final RelativeLayout emptyLayout, final RecyclerView dateList, final RecyclerView slotList) {
		super(bindingComponent, root, localFieldCount);
		this.slotsViewState = slotsViewState;
		this.datesViewState = datesViewState;
		this.contentLayout = contentLayout;
		this.progressBar = progressBar;
		this.emptyLayout = emptyLayout;
		this.dateList = dateList;
		this.slotList = slotList;
	}

	public final TopicsEmptyBinding slotsViewState;
	public final ErrorViewBinding datesViewState;
	public final LinearLayout contentLayout;
	public final ProgressBar progressBar;
	public final RelativeLayout emptyLayout;
	public final RecyclerView dateList;
	public final RecyclerView slotList;
}
