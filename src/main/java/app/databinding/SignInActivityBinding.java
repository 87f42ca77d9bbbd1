/*
 * Binds a sign-in layout with one Boolean variable, enabled, that chooses which of two areas is
 * visible. The areas are the contentLayout in slot 1 and the root of the included layout held in
 * slot 2 as the header binding. Setting the variable, directly or through setVariable with id 134,
 * records a dirty bit and requests a rebind. executeBindings then reads and clears the flags under
 * the lock and applies visibility. The header is a contained binding, so invalidation and pending
 * checks reach it, and each pass also executes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class SignInActivityBinding extends ServicesPanelBinding {

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;

	static {
		// Fourteen slots in all. The include under slot 0, the root, puts the binding of
		// activity_sso_end_session into slot 2.
		includes = new IncludedLayouts(14);
		includes.setIncludes(0, new String[]{"activity_sso_end_session"}, new int[]{2}, new int[]{R.layout.activity_sso_end_session});
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.logo_layout_parent, 3);
		viewsWithIds.put(R.id.img_patient_access, 4);
		viewsWithIds.put(R.id.tv_username, 5);
		viewsWithIds.put(R.id.progress_bar, 6);
		viewsWithIds.put(R.id.tv_support, 7);
		viewsWithIds.put(R.id.img_patient_access_logo, 8);
		viewsWithIds.put(R.id.btn_register, 9);
		viewsWithIds.put(R.id.btn_sign_in, 10);
		viewsWithIds.put(R.id.layout_touch_sensor, 11);
		viewsWithIds.put(R.id.tv_sign_out, 12);
		viewsWithIds.put(R.id.ic_nhs_providing_services, 13);
	}


	/**
	 * Bit 0x1 means the header changed, 0x2 that enabled changed, and 0x4 a full invalidation.
	 * Starting at -1 sets them all.
	 */
	private long dirtyFlags = -1;

	public SignInActivityBinding(DataBindingComponent bindingComponent, View view
	) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includes, viewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The flags are copied and cleared under the lock, so a setEnabled arriving during
			// this pass sets fresh bits and asks for another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Boolean enabled = this.mEnabled;
		int enabledViewsViewGONEDarkViewsViewVISIBLE = 0;
		int registeredViewsViewVISIBLEUnregisteredViewsViewGONE = 0;

		// The included header is shown when enabled, the content layout otherwise.
		if ((dirtyFlags & 0x6L) != 0) {

			// safeUnbox turns a null enabled into false. Null therefore acts as disabled:
			// contentLayout VISIBLE and header GONE. TRUE gives the reverse.
			boolean enabledJavaLangObjectNull = ViewDataBinding.safeUnbox(enabled);
			if ((dirtyFlags & 0x6L) != 0) {
				if (enabledJavaLangObjectNull) {
					dirtyFlags |= 0x40L;
				}
				else {
					dirtyFlags |= 0x20L;
				}
			}
			boolean enabledViewsViewGONELightViewsViewVISIBLE = !enabledJavaLangObjectNull;
			enabledViewsViewGONEDarkViewsViewVISIBLE = (enabledJavaLangObjectNull) ? android.view.View.VISIBLE : android.view.View.GONE;
			if ((dirtyFlags & 0x6L) != 0) {
				if (enabledViewsViewGONELightViewsViewVISIBLE) {
					dirtyFlags |= 0x10L;
				}
				else {
					dirtyFlags |= 0x8L;
				}
			}
			registeredViewsViewVISIBLEUnregisteredViewsViewGONE = (enabledViewsViewGONELightViewsViewVISIBLE) ? android.view.View.VISIBLE : android.view.View.GONE;
		}
		// Mask 0x6 means the views are touched only after setEnabled or invalidateAll. A
		// header-only change (0x1) leaves their visibility alone.
		if ((dirtyFlags & 0x6L) != 0) {
			this.contentLayout.setVisibility(registeredViewsViewVISIBLEUnregisteredViewsViewGONE);
			this.header.getRoot().setVisibility(enabledViewsViewGONEDarkViewsViewVISIBLE);
		}
		// Runs on every pass, whatever the flags, so the included layout's pending bindings are
		// applied along with this one.
		ViewDataBinding.executeBindingsOn(this.header);
	}

	@Override
	public void setEnabled(Boolean enabled) {
		this.mEnabled = enabled;
		synchronized (this) {
			// The field is written before the bit is set. notifyPropertyChanged uses 134, the same
			// id setVariable matches.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(134);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (134 == variableId) {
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
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// A pending rebind in the included header also counts, even when this binding's own flags
		// are clear.
		if (header.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// A plain assignment is enough because 0x4 lies inside the 0x6 mask that
			// executeBindings tests.
			dirtyFlags = 0x4L;
		}
		header.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Local field 0 is the header, the only observed field counted in the constructor.
				return onChangeHeader((AppModule) object, fieldId);
			default:
				return false;
		}
	}

	private boolean onChangeHeader(AppModule Header, int fieldId) {
		// Only field id 0 marks the header dirty. Any other id returns false and sets no bit.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private SignInActivityBinding(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// The 1 is the number of locally observed fields, here just the header.
		super(bindingComponent, root, 1
				, (Button) bindings[9]
				, (Button) bindings[10]
				, (ImageView) bindings[13]
				, (ImageView) bindings[4]
				, (ImageView) bindings[8]
				, (LinearLayout) bindings[1]
				, (AppModule) bindings[2]
				, (ConstraintLayout) bindings[0]
				, (LinearLayout) bindings[11]
				, (LinearLayout) bindings[3]
				, (ProgressBar) bindings[6]
				, (TextView) bindings[12]
				, (TextView) bindings[7]
				, (TextView) bindings[5]
		);
		this.contentLayout.setTag(null);
		// Links the header as a contained binding of this one before the first invalidation.
		setContainedBinding(this.header);
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Comes last because it calls header.invalidateAll, which needs the header already
		// assigned and linked.
		invalidateAll();
	}

}
