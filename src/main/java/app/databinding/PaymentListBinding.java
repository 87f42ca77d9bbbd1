/*
 * Binds a payment-list layout whose single bound value, enabled, decides whether the slot-1 button
 * is enabled. setEnabled records the value, sets bit 1 and requests a rebind, while invalidateAll
 * sets bit 4. executeBindings copies and clears the flags under the lock, then applies the value
 * when either bit is set. The other views are only mapped into the ten-slot array and handed to
 * the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.patient.rennevo.R;

public class PaymentListBinding extends SwitchSettingsBinding {

	private static final IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;

	private long mDirtyFlags = -1;

	private final ConstraintLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 0 and 1 have no entry in this map; they hold the root and the button, the two
		// views whose tags the constructor clears.
		sViewsWithIds.put(R.id.tv_title, 2);
		sViewsWithIds.put(R.id.top_divider, 3);
		sViewsWithIds.put(R.id.pb_payment_list, 4);
		sViewsWithIds.put(R.id.scrollable_container, 5);
		sViewsWithIds.put(R.id.payment_list, 6);
		sViewsWithIds.put(R.id.save_default_payment_container, 7);
		sViewsWithIds.put(R.id.default_payment_switch, 8);
		sViewsWithIds.put(R.id.footer, 9);
	}

	public PaymentListBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private PaymentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (Button) bindings[1], (SwitchCompat) bindings[8], (LinearLayout) bindings[9],
			(RecyclerView) bindings[6], (ProgressBar) bindings[4], (RelativeLayout) bindings[7],
			(NestedScrollView) bindings[5], (View) bindings[3], (TextView) bindings[2]);
		this.button.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 4 means full invalidation and falls under the mask 5 in executeBindings, so the
			// button state is applied again.
			mDirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only id 74 is accepted; its value must be a Boolean, or the cast throws.
		if (74 == variableId) {
			setEnabled((Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setEnabled(Boolean enabled) {
		// The field is set before the dirty bit so that executeBindings sees the new value.
		this.enabled = enabled;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(74);
		super.requestRebind();
	}


	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Flags are read and cleared under the same lock, so a setEnabled that runs during
			// execution leaves its bit for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		Boolean enabled = this.enabled;
		boolean enabledJavaLangBooleanFalse = false;
		if ((dirtyFlags & 5L) != 0) {
			// safeUnbox turns a null Boolean into false, so setEnabled(null) disables the button.
			enabledJavaLangBooleanFalse = ViewDataBinding.safeUnbox(enabled);
		}

		if ((dirtyFlags & 5L) != 0) {
			this.button.setEnabled(enabledJavaLangBooleanFalse);
		}
	}
}
