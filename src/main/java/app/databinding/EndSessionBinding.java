/*
 * Holds references to the views of an end-of-session layout and takes part in the data-binding
 * rebind cycle without binding any values. The public constructor has mapBindings walk the
 * inflated tree into a nine-slot array, using sViewsWithIds to place views found by id. The
 * private constructor then hands those slots to the superclass, which keeps them. With no
 * variables to bind, every rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class EndSessionBinding extends AppModule {

	/**
	 * There are no included layouts, so mapBindings gets null here.
	 */
	private static final IncludedLayouts sIncludes = null;

	/**
	 * Maps each view id to its slot in the bindings array; slot 0 is the root, which the
	 * superclass takes as a ConstraintLayout.
	 */
	private static final SparseIntArray sViewsWithIds;

	/**
	 * Starts with every bit set, so hasPendingBindings reports true until the first
	 * executeBindings clears it.
	 */
	private long mDirtyFlags = -1;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_end_session_support, 1);
		sViewsWithIds.put(R.id.img_patient_access_logo, 2);
		sViewsWithIds.put(R.id.layout_end_session_msg, 3);
		sViewsWithIds.put(R.id.tv_re_authenticate, 4);
		sViewsWithIds.put(R.id.tv_re_authenticate_msg, 5);
		sViewsWithIds.put(R.id.layout_footer, 6);
		sViewsWithIds.put(R.id.btn_re_auth_sign_in, 7);
		sViewsWithIds.put(R.id.ic_nhs_providing_services, 8);
	}

	public EndSessionBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private EndSessionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (Button) bindings[7], (ImageView) bindings[8], (ImageView) bindings[2],
			(LinearLayout) bindings[3], (LinearLayout) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[1],
			(TextView) bindings[4], (TextView) bindings[5]);
		this.card.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// One bit is enough, since the whole layout is the only thing that can be marked
			// stale.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variables are declared, so any id is refused with false.
		boolean variableSet = false;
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
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
