/*
 * Binds a list-row layout to the views declared by CardLayoutBinding, mapping five view ids into a
 * six-slot array. The layout declares no variables, so the binding pass only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class ArrowListItemBinding extends CardLayoutBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the array built by mapBindings; slot 0 has no entry here
	 * and is filled with the root view.
	 */
	private static final SparseIntArray sViewsIdMap;
	static {
		sViewsIdMap = new SparseIntArray();
		sViewsIdMap.put(R.id.container,1);
		sViewsIdMap.put(R.id.iv_icon,2);
		sViewsIdMap.put(R.id.titleText,3);
		sViewsIdMap.put(R.id.iv_arrow_right,4);
		sViewsIdMap.put(R.id.divider,5);
	}

	/**
	 * Starts as -1 with every bit set, so hasPendingBindings reports true even before
	 * invalidateAll narrows the flags to the single bit 1.
	 */
	private long mDirtyFlags = -1;

	public ArrowListItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsIdMap));
	}
	private ArrowListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ConstraintLayout) bindings[1]
				, (View) bindings[5]
				, (ConstraintLayout) bindings[0]
				, (AppCompatImageView) bindings[4]
				, (AppCompatImageView) bindings[2]
				, (TextView) bindings[3]
		);
		this.cardLayout.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = false;
		// No variable id is recognised, so any setVariable call reports false.
		return variableSet;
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
			this.mDirtyFlags = 1L;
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
		synchronized(this) {
			// Nothing is bound here; clearing the flags is what makes hasPendingBindings return
			// false afterwards.
			mDirtyFlags = 0;
		}
	}
}
