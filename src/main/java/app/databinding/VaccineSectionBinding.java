/*
 * Binds a Vaccine and a selected flag into a list row. Provider, name and issued date each fill
 * one text view after trimming, and each view is hidden when its value counts as null or empty;
 * the selected flag shows or hides an indicator view. Setters raise separate dirty bits, and
 * executeBindings snapshots and clears them under a lock, then redoes the text block, the
 * indicator block or both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.articles.StringUtils;
import app.booking3.Vaccine;

import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.patient.rennevo.R;

public class VaccineSectionBinding extends VaccineItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 6 are found by these ids. Slots 0 to 4 come from binding tags, which the
     * constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vaccine_section, 5);
        sViewsWithIds.put(R.id.status_point, 6);
    }
    /**
     * These private fields point to the same views the superclass receives in slots 1 to 4, so
     * either reference changes the same view.
     */
    @NonNull
    private final TextView price;
    @NonNull
    private final TextView subtitle;
    @NonNull
    private final TextView title;
    @NonNull
    private final View indicatorView;

    public VaccineSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VaccineSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, which differs from slot order.
        // Slot 6 is the status point image and slot 5 the section layout, both found by id.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[5]
            );
        this.price = (TextView) bindings[2];
        this.price.setTag(null);
        this.subtitle = (TextView) bindings[1];
        this.subtitle.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.container.setTag(null);
        this.indicatorView = (View) bindings[4];
        this.indicatorView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    // 0x1: vaccine changed, 0x2: selected changed, 0x4: full rebind
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone still triggers both blocks in executeBindings, because the 0x5
                // and 0x6 masks both contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 90 carries the selected Boolean and id 220 the Vaccine. A wrong object type throws a
        // ClassCastException, and a null is stored as null.
        if (90 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (220 == variableId) {
            setVaccine((Vaccine) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vaccineVaccineProvider = null;
        java.lang.String vaccineVaccineName = null;
        java.lang.String vaccineVaccineIssuedDate = null;
        boolean vaccineVaccineProviderIsEmpty = false;
        boolean vaccineVaccineNameIsEmpty = false;
        boolean vaccineVaccineIssuedDateIsEmpty = false;
        boolean selectedBoolean = false;
        java.lang.String vaccineVaccineProviderGetter = null;
        java.lang.String vaccineVaccineNameGetter = null;
        java.lang.String vaccineVaccineIssuedDateGetter = null;
        int vaccineVaccineProviderViewGONEViewVISIBLE = 0;
        int vaccineVaccineNameViewGONEViewVISIBLE = 0;
        int vaccineVaccineIssuedDateViewGONEViewVISIBLE = 0;
        int selectedBooleanViewGONEViewVISIBLE = 0;
        Vaccine vaccine = this.mVaccine;
        Boolean Selected = this.mSelected;

        // Mask 0x5 means the vaccine changed or a full rebind is pending. For example, setVaccine
        // alone leaves 0x1, which runs this block but skips the 0x6 indicator block. A null
        // vaccine leaves all three strings null, so each text is set to null and its visibility
        // follows isNullOrEmpty(null).
        if ((dirtyFlags & 0x5L) != 0) {

                if (vaccine != null) {
                    // read vaccine.vaccineProvider
                    vaccineVaccineProvider = vaccine.getVaccineProvider();
                    // read vaccine.vaccineName
                    vaccineVaccineName = vaccine.getVaccineName();
                    // read vaccine.issuedDate
                    vaccineVaccineIssuedDate = vaccine.getIssuedDate();
                }

                // Emptiness is tested on the untrimmed strings, so a value of only spaces is
                // judged before trim removes them.
                vaccineVaccineProviderIsEmpty = StringUtils.isNullOrEmpty(vaccineVaccineProvider);
                vaccineVaccineNameIsEmpty = StringUtils.isNullOrEmpty(vaccineVaccineName);
                vaccineVaccineIssuedDateIsEmpty = StringUtils.isNullOrEmpty(vaccineVaccineIssuedDate);
            // These extra bits are set only in the local copy to record which branch was chosen;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x5L) != 0) {
                if(vaccineVaccineProviderIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(vaccineVaccineNameIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(vaccineVaccineIssuedDateIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // Trimming is skipped for null, so a missing value reaches setText as null instead
                // of throwing.
                if (vaccineVaccineProvider != null) {
                    vaccineVaccineProviderGetter = vaccineVaccineProvider.trim();
                }
                if (vaccineVaccineName != null) {
                    vaccineVaccineNameGetter = vaccineVaccineName.trim();
                }
                if (vaccineVaccineIssuedDate != null) {
                    vaccineVaccineIssuedDateGetter = vaccineVaccineIssuedDate.trim();
                }
            // A value that isNullOrEmpty accepts becomes GONE, which takes no layout space, rather
            // than INVISIBLE.
            vaccineVaccineProviderViewGONEViewVISIBLE = ((vaccineVaccineProviderIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            vaccineVaccineNameViewGONEViewVISIBLE = ((vaccineVaccineNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            vaccineVaccineIssuedDateViewGONEViewVISIBLE = ((vaccineVaccineIssuedDateIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns a null Boolean into false, so with no selection set the
                // indicator stays VISIBLE; true hides it.
                selectedBoolean = ViewDataBinding.safeUnbox(Selected);
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            selectedBooleanViewGONEViewVISIBLE = ((selectedBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Provider text goes into the view named price, name into subtitle and issued date into
        // title. Each view's visibility is set in the same pass as its text, so the two change
        // together.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.price, vaccineVaccineProviderGetter);
            this.price.setVisibility(vaccineVaccineProviderViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.subtitle, vaccineVaccineNameGetter);
            this.subtitle.setVisibility(vaccineVaccineNameViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.title, vaccineVaccineIssuedDateGetter);
            this.title.setVisibility(vaccineVaccineIssuedDateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.indicatorView.setVisibility(selectedBooleanViewGONEViewVISIBLE);
        }
    }
    /**
     * Stores the value in the inherited mSelected field, raises bit 0x2 under the lock, notifies
     * listeners of id 90 and requests a rebind. setVaccine follows the same steps with bit 0x1 and
     * id 220.
     */
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setVaccine(@Nullable Vaccine Vaccine) {
        this.mVaccine = Vaccine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }
}
