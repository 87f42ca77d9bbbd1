/*
 * Fills a vaccination card from one VaccinationRecord model. Four text views get values read
 * through the record's getters, two of them formatted with string resources. Each view is hidden
 * with GONE when StringUtils.isEmpty reports its source value empty. setModel sets bit 0x1 and
 * requests a rebind, invalidateAll sets the force bit 0x2, and executeBindings recomputes all four
 * views whenever either bit is set. The record itself is not observed, so later changes inside it
 * appear only after setModel or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.articles.StringUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import uk.co.patient.rennevo.R;

public class VaccinationCardBinding extends CardListBinding2 {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The close image, scroll container, divider, card and details list take slots 5 to 9. The
        // four bound text views in slots 1 to 4 have no entry, because they are not looked up by
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.sv_container, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.vaccinationCard, 8);
        sViewsWithIds.put(R.id.rvVaccinationDetails, 9);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VaccinationCardBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root, the four bound text views and the five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VaccinationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the views go in the superclass's parameter order, which differs
        // from slot order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[8]
        );
        // Clears the tags of the four bound text views and the root after mapping.
        this.titleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 219 is accepted. The cast is unchecked, so another type throws
        // ClassCastException, while null passes the cast and is stored.
        if (219 == variableId) {
            setModel((app.booking3.VaccinationRecord) variable);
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
        return false;
    }

    @Override
    public void setModel(app.booking3.VaccinationRecord model) {
        // Every call marks the model dirty, even with the same record or null, so each assignment
        // recomputes all four views.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so edits inside the record never mark this binding dirty
        // on their own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the snapshot and clears the flags under the lock, so a setModel during the
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusViewModelVISIBLEViewGONE = 0;
        String dateViewModelDateOfBirth = null;
        int titleViewModelTitleEqualsVISIBLEViewGONE = 0;
        int subtitleViewModelNhsNumberEqualsVISIBLEViewGONE = 0;
        java.lang.String dateViewModelTitleDateOfBirth = null;
        app.booking3.VaccinationRecord model = this.model;
        java.lang.String subtitleViewVaccinationNHSNumberModelNhsNumber = null;
        int dateViewModelDateOfBirthEqualsVISIBLEViewGONE = 0;
        boolean titleViewModelTitleEquals = false;
        boolean dateViewModelDateOfBirthEquals = false;
        boolean statusViewModelStatusViewModelStatusEquals = false;
        boolean subtitleViewModelNhsNumberEquals = false;
        java.lang.String statusViewModelTitle = null;
        java.lang.String dateViewModelDateOfBirth1 = null;
        java.lang.String subtitleViewModelNhsNumber = null;

        // With a null model the four source values stay null but are still passed to
        // StringUtils.formatField and StringUtils.isEmpty. What an absent model shows therefore
        // depends on how those two handle null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.nhsNumber
                subtitleViewModelNhsNumber = model.getNhsNumber();
                // read model.patientName
                dateViewModelDateOfBirth1 = model.getPatientName();
                // read model.dateOfBirth
                dateViewModelDateOfBirth = model.getDateOfBirth();
                // read model.title
                statusViewModelTitle = model.getRecordTitle();
            }


            // read @string/vaccination_NHS_number
            subtitleViewVaccinationNHSNumberModelNhsNumber = StringUtils.formatField(subtitleView.getResources().getString(R.string.vaccination_NHS_number), subtitleViewModelNhsNumber);
            // read model.nhsNumber.empty
            subtitleViewModelNhsNumberEquals = StringUtils.isEmpty(subtitleViewModelNhsNumber);
            // read model.patientName.empty
            dateViewModelDateOfBirthEquals = StringUtils.isEmpty(dateViewModelDateOfBirth1);
            // read model.dateOfBirth.empty
            titleViewModelTitleEquals = StringUtils.isEmpty(dateViewModelDateOfBirth);
            // read @string/vaccination_date_of_birth
            dateViewModelTitleDateOfBirth = StringUtils.formatField(titleView.getResources().getString(R.string.vaccination_date_of_birth), dateViewModelDateOfBirth);
            // read model.title.empty
            statusViewModelStatusViewModelStatusEquals = StringUtils.isEmpty(statusViewModelTitle);
            // The bits set in these four blocks only record, in the local copy, which branch was
            // taken; none is written back to mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (subtitleViewModelNhsNumberEquals) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dateViewModelDateOfBirthEquals) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (titleViewModelTitleEquals) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Each emptiness check chooses GONE when true and VISIBLE otherwise. Example: a record
            // whose NHS number is reported empty, with the other three values filled, ends with
            // subtitleView GONE and titleView, dateView and statusView VISIBLE.
            if ((dirtyFlags & 0x3L) != 0) {
                if (statusViewModelStatusViewModelStatusEquals) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            // read model.nhsNumber.empty ? View.GONE : View.VISIBLE
            subtitleViewModelNhsNumberEqualsVISIBLEViewGONE = ((subtitleViewModelNhsNumberEquals) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read model.patientName.empty ? View.GONE : View.VISIBLE
            dateViewModelDateOfBirthEqualsVISIBLEViewGONE = ((dateViewModelDateOfBirthEquals) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read model.dateOfBirth.empty ? View.GONE : View.VISIBLE
            titleViewModelTitleEqualsVISIBLEViewGONE = ((titleViewModelTitleEquals) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read model.title.empty ? View.GONE : View.VISIBLE
            statusViewModelVISIBLEViewGONE = ((statusViewModelStatusViewModelStatusEquals) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The local variable names don't match their contents, so go by the getters. titleView
        // gets vaccination_date_of_birth formatted with getDateOfBirth, and subtitleView gets
        // vaccination_NHS_number formatted with getNhsNumber. dateView gets getPatientName and
        // statusView gets getRecordTitle. Each view's visibility comes from the emptiness of its
        // own source value.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, dateViewModelTitleDateOfBirth);
            this.titleView.setVisibility(titleViewModelTitleEqualsVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleViewVaccinationNHSNumberModelNhsNumber);
            this.subtitleView.setVisibility(subtitleViewModelNhsNumberEqualsVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.dateView, dateViewModelDateOfBirth1);
            this.dateView.setVisibility(dateViewModelDateOfBirthEqualsVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.statusView, statusViewModelTitle);
            this.statusView.setVisibility(statusViewModelVISIBLEViewGONE);
        }
    }
}
