/*
 * Binds a time row to ReminderTimeBinding. Its one variable, reminderVisible, controls only the
 * divider: setReminderVisible sets bit 1 and requests a rebind, and executeBindings then hides the
 * divider when the value is true and shows it otherwise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsalin.sdk.R;

public class TimeBinding extends ReminderTimeBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * The time view is slot 2; slot 0 is the container and slot 1 the divider, which has no id
	 * entry here.
	 */
	private static final SparseIntArray sViewsIdMap;
	static {
		sViewsIdMap = new SparseIntArray();
		sViewsIdMap.put(R.id.time,2);
	}

	private final View viewDivider;

	/**
	 * Bit 1 marks a new reminderVisible and bit 2 a full invalidate; -1 keeps every bit set until
	 * the constructor's invalidateAll.
	 */
	private long mDirtyFlags = -1;

	public TimeBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsIdMap));
	}
	private TimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (LinearLayout) bindings[0]
				, (TextView) bindings[2]
		);
		this.container.setTag(null);
		this.viewDivider = (View) bindings[1];
		this.viewDivider.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void setReminderVisible(Boolean reminderVisible) {
		// The value is stored in the inherited mReminderVisible, and 90 is the property id
		// reported to observers.
		this.mReminderVisible = reminderVisible;
		synchronized(this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(90);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The layout's variables are set through the typed setters; no BR ids exist.
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}


	@Override
	protected boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
		switch (localFieldId) {
		}
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.Boolean reminderVisible = this.mReminderVisible;
		java.lang.Boolean bindingFlag18 = null;
		int bindingFlag30 = 0;

		long bindingFlag3 = (dirtyFlags & 3L);
		long bindingFlag7 = 0;
		if (bindingFlag3 != 0) {
		// safeUnbox turns a null Boolean into false, so null behaves like false here.
		bindingFlag7 =(ViewDataBinding.safeUnbox(reminderVisible) ? 8L : 4L);
		bindingFlag18 = ViewDataBinding.safeUnbox(reminderVisible);
		if((dirtyFlags & 3L) != 0) {
			dirtyFlags |= bindingFlag7;
		}
		// Example: true gives GONE, so the divider hides, while false or null gives VISIBLE.
		bindingFlag30 = (bindingFlag18) ? View.GONE : View.VISIBLE;
		}
		// Mask 3 covers both setReminderVisible (flags 1) and invalidateAll (flags 2).
		if ((dirtyFlags & 3L) != 0) {
			this.viewDivider.setVisibility(bindingFlag30);
		}
	}
}
