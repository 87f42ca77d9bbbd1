/*
 * Binds an emergency-contacts dialog layout that has no bound variables or expressions. The public
 * constructor maps ten slots of views, and the private constructor passes slots 1 to 9 to
 * DialogBinding and keeps the root CoordinatorLayout itself. setVariable rejects every variable,
 * onFieldChange ignores every change, and executeBindings only clears the dirty flags, so a rebind
 * writes nothing to the views.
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
public class EmergencyContactsBinding extends DialogBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIds = new SparseIntArray();
	@NonNull
	private final CoordinatorLayout rootLayout;
	/**
	 * Starts with all bits set. invalidateAll at the end of construction replaces this with 0x1,
	 * and the first executeBindings clears it to 0.
	 */
	private long dirtyFlags = -1;

	public EmergencyContactsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewIds));
	}

	static {
		viewIds.put(R.id.closeButton, 1);
		viewIds.put(R.id.button_container, 2);
		viewIds.put(R.id.btn_close, 3);
		viewIds.put(R.id.svContent, 4);
		viewIds.put(R.id.contentContainer, 5);
		// This id comes from com.dorsalin.sdk.R rather than the app's R, so the view in the layout
		// must use that same id to be found.
		viewIds.put(com.dorsalin.sdk.R.id.title, 6);
		viewIds.put(R.id.tv_emergency_phone, 7);
		viewIds.put(R.id.tv_emergency_england, 8);
		viewIds.put(R.id.tv_emergency_isle_of_man, 9);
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

	private EmergencyContactsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
		// The slot order must match the DialogBinding parameters. Slot 4 must be a
		// NestedScrollView and slot 0, the root, a CoordinatorLayout, or the casts throw.
		super(bindingComponent, view, 0
				, (Button) bindings[3]
				, (LinearLayout) bindings[2]
				, (AppCompatImageView) bindings[1]
				, (LinearLayout) bindings[5]
				, (NestedScrollView) bindings[4]
				, (TextView) bindings[6]
				, (TextView) bindings[8]
				, (TextView) bindings[9]
				, (TextView) bindings[7]
		);
		this.rootLayout = (CoordinatorLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(view);

		invalidateAll();
	}

}
