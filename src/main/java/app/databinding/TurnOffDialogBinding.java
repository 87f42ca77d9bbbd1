/*
 * Binds a dialog layout with a close control, a title, a description and two buttons to the views
 * of ButtonBarBinding2, keeping the root ConstraintLayout privately. The layout has no variables,
 * so binding consists only of clearing the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class TurnOffDialogBinding extends ButtonBarBinding2{

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 1 to 5 hold the five views with ids; slot 0 is the root, giving six slots in
	 * mapBindings.
	 */
	private static final SparseIntArray sViewsIdMap;
	static {
		sViewsIdMap = new SparseIntArray();
		sViewsIdMap.put(R.id.close_button,        1);
		sViewsIdMap.put(R.id.tv_title,            2);
		sViewsIdMap.put(R.id.description,         3);
		sViewsIdMap.put(R.id.btn_not_turn_off,    4);
		sViewsIdMap.put(R.id.btn_turn_off,        5);
	}

	private final ConstraintLayout rootLayout;

	private long mDirtyFlags = -1;

	public TurnOffDialogBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsIdMap));
	}
	private TurnOffDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The superclass takes the views in a different order from their slots: first the two
		// buttons (slots 4 and 5), then the close icon (slot 1), the description (slot 3) and the
		// title (slot 2).
		super(bindingComponent, root, 0
				, (Button) bindings[4]
				, (Button) bindings[5]
				, (AppCompatImageView) bindings[1]
				, (TextView) bindings[3]
				, (TextView) bindings[2]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variable ids are recognised, so any call returns false.
		boolean variableSet = false;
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
			// Bit 1 is the only flag. It stays set until executeBindings runs, which keeps
			// hasPendingBindings true until then.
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
			mDirtyFlags = 0;
		}
	}
}
