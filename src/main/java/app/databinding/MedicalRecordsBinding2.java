/*
 * Binds a tabbed medical-records layout that includes a message card and shows a title string in
 * one of its text views. The layout in slot 2 includes a child binding in slot 3, which goes to
 * the superclass and is registered as a contained binding; invalidation, pending checks and
 * execution all pass down to it. mDirtyFlags tracks state: bit 1 marks a change reported by the
 * included binding, bit 2 a new title, and bit 4 a full invalidation. setTitle and the change
 * callback set bits and request a rebind, and executeBindings consumes them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import uk.co.patient.rennevo.R;

public class MedicalRecordsBinding2 extends TabbedPagerBinding4 {
	private static final IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;

	private long mDirtyFlags = -1;

	private final LinearLayout rootLayout;

	private final TextView messageText;

	private final RelativeLayout contentLayout;

	static {
		// Eight slots; slot 2 holds the include named card_medical_records_message, whose binding
		// lands in slot 3.
		sIncludes = new IncludedLayouts(8);
		sIncludes.setIncludes(2, new String[] {"card_medical_records_message"}, new int[] {3},
			new int[] {R.layout.card_medical_records_message});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.medical_records_tab_layout, 4);
		sViewsWithIds.put(R.id.container_no_value, 5);
		sViewsWithIds.put(R.id.vp_medical_records, 6);
		sViewsWithIds.put(R.id.pb_content, 7);
	}

	public MedicalRecordsBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private MedicalRecordsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (LinearLayout) bindings[5], (MedicalRecordsMessageBinding) bindings[3],
			(TabLayout) bindings[4], (ProgressBar) bindings[7], (ViewPager) bindings[6]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.messageText = (TextView) bindings[1];
		this.messageText.setTag(null);
		this.contentLayout = (RelativeLayout) bindings[2];
		this.contentLayout.setTag(null);
		// Marks toolbar as a child of this binding, so its rebinds are driven through this one;
		// this happens before invalidateAll, which also invalidates it.
		setContainedBinding(this.toolbar);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 4 stands for everything; executeBindings tests the mask 6, so a full
			// invalidation rewrites the title text.
			mDirtyFlags = 4;
		}
		this.toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Variable id 215 is the only one accepted; its value must be a String, or the cast throws
		// ClassCastException.
		if (215 == variableId) {
			setTitle((String) variable);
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
		if (this.toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setTitle(String title) {
		// The field is written before the flag so that the next executeBindings reads the new
		// title.
		this.title = title;
		synchronized (this) {
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(215);
		super.requestRebind();
	}


	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the included card binding, the only object observed here.
		switch (localFieldId) {
			case 0:
				return onCardBindingChanged((MedicalRecordsMessageBinding) object, fieldId);
		}
		return false;
	}
	private boolean onCardBindingChanged(MedicalRecordsMessageBinding cardBinding, int fieldId) {
		// Only field id 0 sets bit 1 and returns true, which asks the base class for a rebind;
		// other ids are ignored.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String title = this.title;

		// Bit 1 alone leaves the text alone: a card change gives flags 1, and 1 & 6 is 0, while
		// setTitle gives 2 & 6 = 2, so the text is set.
		if ((dirtyFlags & 6L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, title);
		}
		// Runs the included binding's pending work after this binding's own, on every pass,
		// whatever the flags.
		ViewDataBinding.executeBindingsOn(this.toolbar);
	}
}
