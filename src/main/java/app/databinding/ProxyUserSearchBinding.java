/*
 * Binds a layout with a progress bar, search field, button, two text views and a list, and takes
 * no variables. mapBindings fills eight slots using the id table, and the private constructor
 * hands slots 1 to 7 to the superclass. Slot 0 is the root LinearLayout, kept locally. The one
 * dirty long tracks only whether a rebind is pending: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.patient.rennevo.R;

public class ProxyUserSearchBinding extends SearchBarBinding4 {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.pb_patients, 1);
		viewsWithIds.put(R.id.linear_proxy_user_search, 2);
		viewsWithIds.put(R.id.et_proxy_user_search, 3);
		viewsWithIds.put(R.id.btn_proxy_search, 4);
		viewsWithIds.put(R.id.tv_search_no_patients, 5);
		viewsWithIds.put(R.id.tv_no_patients, 6);
		viewsWithIds.put(R.id.rv_patients, 7);
	}


	private final LinearLayout rootLayout;

	/**
	 * Begins as -1, so the binding counts as pending until its first executeBindings.
	 */
	private long dirtyFlags = -1;

	public ProxyUserSearchBinding(DataBindingComponent bindingComponent, View view) {
		// Eight slots: index 0 for the root and 1 to 7 as listed in viewsWithIds.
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
		// Every id is rejected because there is no variable to set.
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
			// Assigned rather than OR-ed, since a nonzero value is the only state kept.
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	private ProxyUserSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots go in the superclass's parameter order, 4, 3, 2, 1, 7, 6, 5, not index order, so a
		// changed layout needs both lists kept in step.
		super(bindingComponent, root, 0
                , (AppCompatImageButton) bindings[4]
                , (EditText) bindings[3]
                , (LinearLayout) bindings[2]
                , (ProgressBar) bindings[1]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
				);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Called once construction is done, so the first frame gets a binding pass.
		invalidateAll();
	}

}
