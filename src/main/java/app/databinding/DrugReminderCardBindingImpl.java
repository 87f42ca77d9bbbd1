/*
 * Binds a drug reminder row: a ConstraintLayout root holding a status image, a drug name, a dosage
 * text and an included summary card whose binding is a SummaryBaseBinding. Each of three setters
 * (collapsed, highlighted and drug record) stores its value, sets one dirty bit and requests a
 * rebind. executeBindings then derives the dosage-text and header visibility from those values and
 * finally runs the included binding. Bits 0x2, 0x4 and 0x8 track the setters, 0x10 means
 * everything, and 0x1 comes from changes reported by the include through onFieldChange.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import messages.model.OrderStatus;
import messages.model.PatientRecord;
import uk.co.patient.rennevo.R;

public class DrugReminderCardBindingImpl extends DrugItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Slot 2 receives the binding of the included card_drug_details layout, which sits
        // directly under the root in slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"card_drug_details"},
            new int[] {2},
            new int[] {R.layout.card_drug_details});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusColor, 3);
        sViewsWithIds.put(R.id.drugName, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DrugReminderCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DrugReminderCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding is observed as local field 0.
        super(bindingComponent, root, 1
            , (SummaryBaseBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // This registers the include as a child of this binding, so the include's rebinds are tied
        // to this row.
        setContainedBinding(this.headerInclude);
        this.dosageText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0 from the include marks this row dirty. Any other id returns false and causes
     * no rebind.
     */
    private boolean onChangeHeaderInclude(SummaryBaseBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCollapsed(boolean detailsHidden) {
        this.mCollapsed = detailsHidden;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean detailsEnabled) {
        this.mHighlighted = detailsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setDrug(PatientRecord record) {
        this.mDrug = record;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean detailsHidden = this.mCollapsed;
        boolean detailsEnabled = this.mHighlighted;
        PatientRecord record = this.mDrug;
        // Bit 0x100 means highlighted and 0x80 means not highlighted. Only 0x100 is tested later,
        // to decide whether the collapsed value counts.
        if ((dirtyFlags & 0x1eL) != 0) {
            if (detailsEnabled) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        long statusDirty = dirtyFlags & 0x18L;
        int headerVisibility = View.GONE;
        int dosageVisibility;
        if (statusDirty != 0) {
            // A null record or a null status gives an empty description, which makes the dosage
            // text GONE. Any non-empty description makes it VISIBLE.
            OrderStatus recordStatus = record != null ? record.getGender() : null;
            boolean descriptionEmpty = TextUtils.isEmpty(recordStatus != null ? recordStatus.getDescription() : null);
            dirtyFlags |= descriptionEmpty ? 0x1000L : 0x800L;
            dosageVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
        } else {
            dosageVisibility = View.VISIBLE;
        }
        // The details card shows only when enabled, not hidden and the record has something to show
        boolean detailsShown;
        if ((dirtyFlags & 0x100L) != 0) {
            detailsShown = !detailsHidden;
        } else {
            detailsShown = false;
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            if (!detailsEnabled) {
                detailsShown = false;
            }
            dirtyFlags |= detailsShown ? 0x10000L : 0x8000L;
        } else {
            detailsShown = false;
        }
        boolean actionVisible;
        // From here on, each step needs the card to be shown (0x10000). A non-empty practice code
        // counts first, then a non-empty pharmacy name, then a repeat-dispensing city.
        if ((dirtyFlags & 0x10000L) != 0) {
            actionVisible = record != null ? !TextUtils.isEmpty(record.getPracticeCode()) : false;
            dirtyFlags |= actionVisible ? 0x400L : 0x200L;
        } else {
            actionVisible = false;
        }
        boolean actionOrDetailsVisible;
        // Bit 0x200 means there is no practice code, so the pharmacy name is only checked as the
        // fallback.
        if ((dirtyFlags & 0x200L) != 0 && record != null) {
            actionOrDetailsVisible = !TextUtils.isEmpty(record.getPharmacyName());
        } else {
            actionOrDetailsVisible = false;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            if (actionVisible) {
                actionOrDetailsVisible = true;
            }
            dirtyFlags |= actionOrDetailsVisible ? 0x40L : 0x20L;
        } else {
            actionOrDetailsVisible = false;
        }
        // This is reached only when neither a practice code nor a pharmacy name is present (0x20).
        // The city must match 'Repeat dispensing' or 'RepeatDispensing', ignoring case.
        boolean summaryVisible = (dirtyFlags & 0x20L) != 0 && record != null ? "Repeat dispensing".equalsIgnoreCase(record.getCity()) || "RepeatDispensing".equalsIgnoreCase(record.getCity()) : false;
        boolean anythingVisible;
        if ((dirtyFlags & 0x10000L) != 0) {
            anythingVisible = actionOrDetailsVisible || summaryVisible;
        } else {
            anythingVisible = false;
        }
        // Example: highlighted, not collapsed, and a record with an empty practice code and
        // pharmacy name but city 'REPEAT DISPENSING'. That gives detailsShown true,
        // actionOrDetailsVisible false and summaryVisible true, so the header becomes VISIBLE.
        // Setting collapsed makes it GONE whatever the record holds.
        if ((dirtyFlags & 0x1eL) != 0) {
            if (!detailsShown) {
                anythingVisible = false;
            }
            dirtyFlags |= anythingVisible ? 0x4000L : 0x2000L;
            if (anythingVisible) {
                headerVisibility = View.VISIBLE;
            }
        } else {
            headerVisibility = View.VISIBLE;
        }
        // A change seen only through the include (bit 0x1) skips both visibility updates and just
        // rebinds the include below.
        if ((dirtyFlags & 0x1eL) != 0) {
            this.headerInclude.getRoot().setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.dosageText.setVisibility(dosageVisibility);
        }
        executeBindingsOn(headerInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This resets the flags to the everything bit and also invalidates the include, so
                // both rebind on the next pass.
                mDirtyFlags = 0x10L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A null value for id 80 or 142 fails when it is unboxed to
        // boolean.
        if (80 == variableId) {
            setCollapsed((boolean) variable);
        }
        else if (142 == variableId) {
            setHighlighted((boolean) variable);
        }
        else if (174 == variableId) {
            setDrug((PatientRecord) variable);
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
        // Pending work in the included binding also counts as pending here.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeaderInclude((SummaryBaseBinding) object, fieldId);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
