/*
 * Binds a dialog layout with a close button, a scrolling area holding a title and three message
 * texts, and a bottom button row. All ten slots, the root included, go to CoordinatorBinding2, so
 * this class keeps no view fields of its own. With no variables or expressions, setVariable
 * accepts nothing and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

@SuppressWarnings("unchecked")
public class NhsFlowDialogBinding extends CoordinatorBinding2 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIds = new SparseIntArray();
	private long dirtyFlags = -1;

	public NhsFlowDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		// Ten slots: slot 0 is the root and slots 1 to 9 come from the ids in viewIds.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewIds));
	}

	static {
		viewIds.put(R.id.nhs_flow_close_button, 1);
		viewIds.put(R.id.sv_nhs_flow_msg_container, 2);
		viewIds.put(R.id.tv_title, 3);
		viewIds.put(R.id.tv_nhs_user_message1, 4);
		viewIds.put(R.id.tv_nhs_user_message2, 5);
		viewIds.put(R.id.tv_nhs_user_message3, 6);
		viewIds.put(R.id.btn_layout, 7);
		viewIds.put(R.id.bottom_divider, 8);
		viewIds.put(R.id.btn_nhs_delete_account, 9);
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

	private NhsFlowDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
		// Slot 0 is passed as the CoordinatorLayout, so the layout's root view must be one. The
		// other slots follow the superclass parameter order rather than numeric order.
		super(bindingComponent, view, 0
				, (View) bindings[8]
				, (LinearLayout) bindings[7]
				, (Button) bindings[9]
				, (AppCompatImageView) bindings[1]
				, (CoordinatorLayout) bindings[0]
				, (NestedScrollView) bindings[2]
				, (TextView) bindings[4]
				, (TextView) bindings[5]
				, (TextView) bindings[6]
				, (TextView) bindings[3]
		);
		// coordinatorLayout is the superclass field holding slot 0; its tag is cleared here in
		// place of a local root field.
		this.coordinatorLayout.setTag(null);
		setRootTag(view);

		invalidateAll();
	}
}
