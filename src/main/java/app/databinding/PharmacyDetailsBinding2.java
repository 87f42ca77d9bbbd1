/*
 * Binds a pharmacy details layout to ContentCardBinding. A Pharmacy model decides which cards and
 * rows are visible, a title string fills the footnote label, and an included secondary-details
 * layout is bound as a child. The setters and the observed child mark bits in mDirtyFlags, and
 * executeBindings takes and clears them under the lock. It then derives visibilities from the
 * model's logo, address and telephone and ends by running the child's binding pass. invalidateAll
 * and hasPendingBindings also cover the child, so the two must change together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.articles.StringUtils;

import com.rennevo.util.ui.MerriWeatherFontTextView;

import messages.model.Pharmacy;

import uk.co.patient.rennevo.R;

public class PharmacyDetailsBinding2 extends ContentCardBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsIdMap;


	static {
		// There are 24 slots in all; slot 6 is a container whose included layout occupies slot 7
		// and is built as its own binding.
		sIncludes = new ViewDataBinding.IncludedLayouts(24);
		sIncludes.setIncludes(6,
				new String[]{"fragment_smart_pharmacy_secondary_details"},
				new int[]{7},
				new int[]{R.layout.fragment_smart_pharmacy_secondary_details});

		sViewsIdMap = new SparseIntArray();
		// Ids for slots 8 to 23; slots 0 to 5 have no entry here and hold the root, the cards and
		// the directly bound layouts.
		sViewsIdMap.put(R.id.pb_loader,                8);
		sViewsIdMap.put(R.id.layout_pharmacy_primary_parent,                9);
		sViewsIdMap.put(R.id.layout_details_parent,               10);
		sViewsIdMap.put(R.id.iv_pharmacy_icon,         11);
		sViewsIdMap.put(R.id.layout_name_parent,                  12);
		sViewsIdMap.put(R.id.tv_pharmacy_name,                    13);
		sViewsIdMap.put(R.id.tv_pharmacy_type,                    14);
		sViewsIdMap.put(R.id.top_divider,           15);
		sViewsIdMap.put(R.id.layout_call_location_parent,       16);
		sViewsIdMap.put(R.id.layout_pharmacy_secondary_parent,  17);
		sViewsIdMap.put(R.id.layout_detail_secondary_parent,    18);
		sViewsIdMap.put(R.id.iv_pharmacy_secondary_icon,        19);
		sViewsIdMap.put(R.id.layout_name_secondary_parent,     20);
		sViewsIdMap.put(R.id.tv_pharmacy_secondary_name,    21);
		sViewsIdMap.put(R.id.tv_pharmacy_secondary_type,    22);
		sViewsIdMap.put(R.id.nsv_scrollview,    23);
	}

	/**
	 * Bit 1 marks a change in the observed child, bit 2 a new title, bit 4 a new content model and
	 * bit 8 a full invalidate.
	 */
	private long mDirtyFlags = -1;
	private final LinearLayout layoutSecondary;

	public PharmacyDetailsBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsIdMap));
	}
	private PharmacyDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local field, index 0, which onFieldChange treats as the SecondaryDetailsViewModel;
		// the null arguments leave those superclass views unset.
		super(bindingComponent, root, 1
				, (LinearLayout) bindings[0]
				, (CardView) bindings[1]
				, (CardView) bindings[5]
				, (AppCompatImageView) bindings[11]
				, (AppCompatImageView) bindings[19]
				, (LinearLayout) bindings[16]
				, (View) bindings[18]
				, (View) bindings[10]
				, (LinearLayout) bindings[2]
				, (LinearLayout) bindings[4]
				, (LinearLayout) bindings[12]
				, (LinearLayout) bindings[20]
				, (LinearLayout) bindings[9]
				, (LinearLayout) bindings[17]
				, null
				, (SecondaryDetailsViewModel) bindings[7]
				, (NestedScrollView) bindings[23]
				, (ProgressBar) bindings[8]
				, null
				, null
				, (View) bindings[15]
				, (MerriWeatherFontTextView) bindings[13]
				, (MerriWeatherFontTextView) bindings[21]
				, (AppCompatTextView) bindings[22]
				, (AppCompatTextView) bindings[14]
				, (AppCompatTextView) bindings[3]
		);
		this.rootLayout.setTag(null);
		this.primaryCard.setTag(null);
		this.secondaryCard.setTag(null);
		this.infoLayout.setTag(null);
		this.detailLayout.setTag(null);
		// Registers sectionList as contained in this binding, before the invalidateAll below also
		// invalidates it.
		this.setContainedBinding(sectionList);
		this.layoutSecondary = (LinearLayout) bindings[6];
		this.layoutSecondary.setTag(null);
		this.footnoteLabel.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (168 == variableId) {
			setContentModel((Pharmacy) variable);
		}
		else if (179 == variableId) {
			setTitle((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		// A pending child binding counts as pending here too, even when this binding's own flags
		// are zero.
		if (this.sectionList.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.mDirtyFlags = 8L;
		}
		this.sectionList.invalidateAll();
		requestRebind();
	}


	@Override
	protected boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel((SecondaryDetailsViewModel) variable, bindingId);
		}
		return false;
	}
	private boolean onChangeViewModel(SecondaryDetailsViewModel ViewModel, int fieldId) {
		// Only fieldId 0 marks bit 1; any other field of the child is reported as unhandled. Bit 1
		// is outside the masks 12 and 10 that executeBindings tests, so such a change reaches the
		// views through executeBindingsOn(sectionList).
		if (fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}
	@Override
	public void setContentModel(Pharmacy contentModel) {
		this.mContentModel = contentModel;
		synchronized(this) {
			mDirtyFlags |= 4L;
		}
		notifyPropertyChanged(168);
		super.requestRebind();
	}

	@Override
	public void setTitle(String title) {
		this.mTitle = title;
		synchronized(this) {
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(179);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String title = this.mTitle;
		Pharmacy contentModel = this.mContentModel;

		// Mask 12 means bit 4 (new model) or bit 8 (invalidate). A title-only change (flags 2)
		// skips this whole block and leaves the visibilities as they were.
		long bindingFlag10 = (dirtyFlags & 12L) ;
		int bindingFlag9 = 0;
		java.lang.String logo = null;
		int bindingFlag11 = 0;
		java.lang.String address = null;
		int bindingFlag12 = 0;
		java.lang.String telephone = null;
		if (bindingFlag10 != 0) {
			// A null model gives null for all three strings, so the visibilities then depend on
			// how StringUtils.isNotEmpty treats null.
			logo = contentModel != null ? contentModel.getLogo():null;
			address = contentModel != null ? contentModel.getAddress():null;
			telephone = contentModel != null ? contentModel.getTelephone():null;
            boolean overflow1     = StringUtils.isNotEmpty(logo);
			boolean overflow2  = StringUtils.isNotEmpty(address);
			boolean overflow3 = StringUtils.isNotEmpty(telephone);
			if(bindingFlag10 != 0) {
				dirtyFlags |= (overflow1) ? 128L : 64L;
			}
			if((dirtyFlags & 12L) != 0) {
				dirtyFlags |= (overflow2) ? 32L : 16L;
			}
			if((dirtyFlags & 12L) != 0) {
				dirtyFlags |= (overflow3) ? 512L : 256L;

			}
			// Example: if logo and telephone pass isNotEmpty but address does not, both cards and
			// infoLayout become VISIBLE and detailLayout becomes GONE.
			bindingFlag9 = (overflow1) ? View.VISIBLE : View.GONE;
			bindingFlag11 = (overflow2) ? View.VISIBLE : View.GONE;
			bindingFlag12 = (overflow3) ? View.VISIBLE : View.GONE;
		}
		if ((dirtyFlags & 12L) != 0) {
			// Both cards follow the logo check, infoLayout follows the telephone and detailLayout
			// follows the address.
			primaryCard.setVisibility(bindingFlag9);
			secondaryCard.setVisibility(bindingFlag9);
			infoLayout.setVisibility(bindingFlag12);
			detailLayout.setVisibility(bindingFlag11);
		}
		// Mask 10 is bit 2 (title) or bit 8 (invalidate).
		if ((dirtyFlags & 10L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footnoteLabel, title);
		}
		// Called on every pass whatever the flags are, so the included binding gets its own chance
		// to apply pending changes.
		ViewDataBinding.executeBindingsOn(sectionList);
	}
}
