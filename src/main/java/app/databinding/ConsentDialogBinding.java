/*
 * Binds a layout that takes no variables. The static table maps seven view ids to slots 1 to 7 of
 * the eight-slot array that mapBindings fills, and slot 0 holds the root ConstraintLayout. The
 * private constructor passes those views to the superclass. Dirty state is one long: any nonzero
 * value means a rebind is pending, and executeBindings only clears it.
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

public class ConsentDialogBinding extends CardHeaderBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.closeButton, 1);
		viewsWithIds.put(R.id.contentContainer, 2);
		// The title id comes from a different package's R class than the others, but mapBindings
		// still stores the view carrying it in slot 3.
		viewsWithIds.put(com.dorsalin.sdk.R.id.title, 3);
		viewsWithIds.put(R.id.description_1, 4);
		viewsWithIds.put(R.id.description, 5);
		viewsWithIds.put(R.id.bottom_divider, 6);
		viewsWithIds.put(R.id.buttonCta, 7);
	}


	private final ConstraintLayout rootLayout;

	/**
	 * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
	 * executeBindings clears it.
	 */
	private long dirtyFlags = -1;

	public ConsentDialogBinding(DataBindingComponent bindingComponent, View view) {
		// The count 8 covers the root in slot 0 plus the seven mapped views.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = false;
		// No variable id is accepted, so every call reports false and stores nothing.
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	private ConsentDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Views are passed in the superclass's parameter order, not slot order: slots 6, 7, 1, 2,
		// 5, 4, 3.
		super(bindingComponent, root, 0
                , (View) bindings[6]
                , (Button) bindings[7]
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
				);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Runs last, after the root is tagged, so a new binding starts with pending work and a
		// rebind request.
		invalidateAll();
	}

}
