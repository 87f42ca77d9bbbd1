/*
 * Binds a layout with a no-appointments message and a time-slot RecyclerView inside a
 * RelativeLayout root. The two children are found by id into slots 1 and 2 and passed to
 * ListBinding, while the root in slot 0 is kept here. No variables or expressions are bound, so
 * every setVariable call returns false and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.patient.rennevo.R;

@SuppressWarnings("unchecked")
public class TimeSlotsEmptyBinding extends ListBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.tv_no_available_appointments, 1);
		viewIds.put(R.id.rv_time_slots, 2);
	}
	@NonNull
	private final RelativeLayout rootLayout;
	/**
	 * Starts with every bit set. invalidateAll in the constructor then sets 0x1, and the first
	 * executeBindings clears it, so hasPendingBindings reports true until then.
	 */
	private long dirtyFlags = 0xffffffff_ffffffffL;

	public TimeSlotsEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIds));
	}



	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Pending while any dirty flag is set.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Mark the bindings as dirty.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}

	}

	private TimeSlotsEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
		// The RecyclerView from slot 2 comes before the text view from slot 1, matching
		// ListBinding's parameter order.
		super(bindingComponent, view, 0
				, (RecyclerView) bindings[2]
				, (TextView) bindings[1]
		);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(view);

		invalidateAll();
	}

}
