/*
 * Binds a pharmacy detail screen of two dozen views, showing or hiding sections according to which
 * fields of a Pharmacy model are non-empty, and puts a title string into footnoteLabel. Four dirty
 * bits drive each pass: 0x1 from changes in the included secondary-details binding, 0x2 from
 * setTitle, 0x4 from setContentModel and 0x8 from invalidateAll. executeBindings takes and clears
 * them, recomputes visibilities when the model or a full invalidate is pending, and sets the title
 * when the title or a full invalidate is pending. It then always runs the included binding's own
 * pending work.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rennevo.util.ui.MerriWeatherFontTextView;

import app.articles.StringUtils;
import messages.model.Pharmacy;
import uk.co.patient.rennevo.R;

public class PharmacyDetailsBinding extends ContentCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the layout at slot 6, where sIncludes places the secondary-details layout; it is kept
     * here because the superclass constructor takes no argument for it.
     */
    private final LinearLayout secondaryContainer;
    private long mDirtyFlags;

    public PharmacyDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 24 slots, indexes 0 to 23, the highest being nsv_scrollview.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private PharmacyDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, tells ViewDataBinding there is one observed local field, which
        // onFieldChange sees as local id 0; the three nulls and the slot order must line up with
        // the superclass constructor's parameters.
        super(
                bindingComponent,
                root,
                1,
                null,
                null,
                null,
                (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[22],
                (LinearLayout) bindings[16],
                (View) bindings[18],
                (View) bindings[10],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[19],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[0],
                (SecondaryDetailsViewModel) bindings[7],
                (NestedScrollView) bindings[23],
                (ProgressBar) bindings[8],
                (CardView) bindings[1],
                (CardView) bindings[5],
                (View) bindings[15],
                (MerriWeatherFontTextView) bindings[12],
                (MerriWeatherFontTextView) bindings[20],
                (AppCompatTextView) bindings[21],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[3]
        );

        mDirtyFlags = -1L;

        infoLayout.setTag(null);
        detailLayout.setTag(null);
        linksLayout.setTag(null);

        // Links the included binding to this one; invalidateAll and hasPendingBindings below also
        // forward to it.
        setContainedBinding(sectionList);

        // Read straight from slot 6 rather than through super, since the superclass constructor
        // has no parameter for it.
        secondaryContainer = (LinearLayout) bindings[6];
        secondaryContainer.setTag(null);
        tertiaryCard.setTag(null);
        quaternaryCard.setTag(null);
        footnoteLabel.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setContentModel(Pharmacy contentModel) {
        this.mContentModel = contentModel;
        synchronized (this) {
            // 0x4 marks the model as changed; executeBindings reacts to it through the 0xc mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            // 0x2 marks the title as changed; executeBindings tests it with the 0xa mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int pharmacyLinksVisibility = 0;
        String pharmacyModelAddress = null;
        String pharmacyModelPhone = null;
        String pharmacyModelLogoUrl = null;
        boolean pharmacyModelLogoNotEmpty = false;
        boolean pharmacyModelAddressNotEmpty = false;
        boolean pharmacyModelPhoneNotEmpty = false;
        int pharmacyDetailsVisibility = 0;
        int pharmacyInfoVisibility = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringTitle = this.mTitle;
        Pharmacy pharmacyModel = this.mContentModel;

        // 0xc is 0x4 (model set) or 0x8 (full invalidate); with a null model the three strings
        // stay null and are tested as null.
        if ((dirtyFlags & 0xcL) != 0) {
            if (pharmacyModel != null) {
                pharmacyModelAddress = pharmacyModel.getAddress();
                pharmacyModelPhone = pharmacyModel.getTelephone();
                pharmacyModelLogoUrl = pharmacyModel.getLogo();
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // For example, if isNotEmpty is true for address and phone but false for the logo,
            // infoLayout and detailLayout become VISIBLE and both cards become GONE.
            pharmacyModelLogoNotEmpty = StringUtils.isNotEmpty(pharmacyModelLogoUrl);
            pharmacyModelAddressNotEmpty = StringUtils.isNotEmpty(pharmacyModelAddress);
            pharmacyModelPhoneNotEmpty = StringUtils.isNotEmpty(pharmacyModelPhone);

            if ((dirtyFlags & 0xcL) != 0) {
                if (pharmacyModelLogoNotEmpty) {
                    dirtyFlags |= 0x80L; // 128
                } else {
                    dirtyFlags |= 0x40L; // 64
                }
            }

            if ((dirtyFlags & 0xcL) != 0) {
                if (pharmacyModelAddressNotEmpty) {
                    dirtyFlags |= 0x20L; // 32
                } else {
                    dirtyFlags |= 0x10L; // 16
                }
            }

            if ((dirtyFlags & 0xcL) != 0) {
                if (pharmacyModelPhoneNotEmpty) {
                    dirtyFlags |= 0x200L; // 512
                } else {
                    dirtyFlags |= 0x100L; // 256
                }
            }

            // Each section is shown only when its field is non-empty.
            pharmacyLinksVisibility = pharmacyModelLogoNotEmpty ? View.VISIBLE : View.GONE;
            pharmacyDetailsVisibility = pharmacyModelAddressNotEmpty ? View.VISIBLE : View.GONE;
            pharmacyInfoVisibility = pharmacyModelPhoneNotEmpty ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // The phone decides infoLayout, the address decides detailLayout, and the logo alone
            // decides both cards, so those two cards always share one visibility.
            infoLayout.setVisibility(pharmacyInfoVisibility);
            detailLayout.setVisibility(pharmacyDetailsVisibility);
            tertiaryCard.setVisibility(pharmacyLinksVisibility);
            quaternaryCard.setVisibility(pharmacyLinksVisibility);
        }

        // 0xa is 0x2 (title set) or 0x8 (full invalidate); the title is passed to setText as it
        // is, null included.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(footnoteLabel, stringTitle);
        }

        // Runs outside every mask test, so the included binding does its pending work on each
        // pass, even when only bit 0x1 was set by one of its changes.
        ViewDataBinding.executeBindingsOn(sectionList);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 168 and 179 match the ids each setter passes to notifyPropertyChanged; any other id
        // returns false, and a value of the wrong type for a matched id fails on the cast.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Also true while the included binding has its own pending work, even when this binding's
        // flags are clear.
        if (sectionList.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, dropping bits 0x1 to 0x4; 0x8 alone still passes
            // both the 0xc and 0xa masks, so nothing is skipped.
            mDirtyFlags = 0x8L;
        }

        // Invalidates the included binding too, so the executeBindingsOn call at the end of the
        // pass rebinds it fully.
        sectionList.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included SecondaryDetailsViewModel binding, the one observed field
        // counted in the constructor.
        switch (localFieldId) {
            case 0:
                return onSecondaryDetailsChanged((SecondaryDetailsViewModel) object, fieldId);

        }

        return false;
    }

    private boolean onSecondaryDetailsChanged(SecondaryDetailsViewModel sectionList, int fieldId) {
        switch (fieldId) {
            // Only the all-fields notification (id 0) marks bit 0x1 and returns true; any other
            // field id returns false and leaves the flags alone. Bit 0x1 matches no mask in
            // executeBindings, so it only causes a pass, which then rebinds the included layout.
            case 0 /* _ALL */:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }

                return true;
        }

        return false;
    }

    static {
        // The included layout sits in slot 6 and its own binding lands in slot 7, the
        // SecondaryDetailsViewModel passed to super.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);

        sIncludes.setIncludes(
                6,
                new String[]{"fragment_smart_pharmacy_secondary_details"},
                new int[]{7},
                new int[]{R.layout.fragment_smart_pharmacy_secondary_details}
        );
        // Views found by id take slots 8 to 23; slots 0 to 7 come from binding tags or the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_loader, 8);
        sViewsWithIds.put(R.id.layout_pharmacy_primary_parent, 9);
        sViewsWithIds.put(R.id.layout_details_parent, 10);
        sViewsWithIds.put(R.id.layout_name_parent, 11);
        sViewsWithIds.put(R.id.tv_pharmacy_name, 12);
        sViewsWithIds.put(R.id.tv_pharmacy_type, 13);
        sViewsWithIds.put(R.id.iv_pharmacy_icon, 14);
        sViewsWithIds.put(R.id.top_divider, 15);
        sViewsWithIds.put(R.id.layout_call_location_parent, 16);
        sViewsWithIds.put(R.id.layout_pharmacy_secondary_parent, 17);
        sViewsWithIds.put(R.id.layout_detail_secondary_parent, 18);
        sViewsWithIds.put(R.id.layout_name_secondary_parent, 19);
        sViewsWithIds.put(R.id.tv_pharmacy_secondary_name, 20);
        sViewsWithIds.put(R.id.tv_pharmacy_secondary_type, 21);
        sViewsWithIds.put(R.id.iv_pharmacy_secondary_icon, 22);
        sViewsWithIds.put(R.id.nsv_scrollview, 23);
    }
}
