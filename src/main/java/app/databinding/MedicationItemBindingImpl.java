/*
 * Fills an empty-state block with one of two title and message pairs, chosen by a Boolean: true
 * picks the repeat strings, and false or null picks the acute strings. setEmpty and invalidateAll
 * raise bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits
 * under the lock, resolves the strings from the views' resources, and writes them. The constructor
 * maps four views, passes three to the superclass, and starts with a full bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.patient.rennevo.R;

public class MedicationItemBindingImpl extends ItemLorbeRixEmptyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is looked up by id. The root, title and message are found through their
        // binding tags and untagged in the constructor.
        sViewsWithIds.put(R.id.iv_medication_empty, 3);
    }

    public MedicationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MedicationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit and lies inside the 0x3 mask, so the first pass picks
            // strings even before setEmpty is called. With mEmpty still null, that means the acute
            // pair.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout's variables are set through the typed setters; no BR ids exist.
        return false;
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
    public void setEmpty(Boolean empty) {
        // Stores the flag, marks bit 0x1, and reports id 124 before the rebind is requested. The
        // strings are only resolved later, in executeBindings.
        this.mEmpty = empty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false ;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen in one locked step, so a setEmpty racing with this
            // method keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean empty = mEmpty;
        boolean empty1 = false;

        String emptyMessageAndroidStringTextRepeatMedicationAndroidStringTextAcuteMedication = null;
        String emptyTitleAndroidStringTextRepeatMedicationEmptyAndroidStringTextAcuteMedicationEmpty = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset flag behaves like false
            // rather than throwing.
            empty1 = ViewDataBinding.safeUnbox(empty);
            if ((dirtyFlags & 0x3L) != 0) {
                if(empty1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            // For example, empty true gives text_repeat_medication here and
            // text_repeat_medication_empty for the title. False gives text_acute_medication and
            // text_acute_medication_empty.
            emptyMessageAndroidStringTextRepeatMedicationAndroidStringTextAcuteMedication = message.getResources().getString(empty1 ? R.string.text_repeat_medication : R.string.text_acute_medication);
            if (empty1) {
                    emptyTitleAndroidStringTextRepeatMedicationEmptyAndroidStringTextAcuteMedicationEmpty = title.getResources().getString(R.string.text_repeat_medication_empty);
            }
            else {
                    emptyTitleAndroidStringTextRepeatMedicationEmptyAndroidStringTextAcuteMedicationEmpty = title.getResources().getString(R.string.text_acute_medication_empty);
            }
        }

        // Both texts are written whenever either bit is set, so a repeated setEmpty with the same
        // value still rewrites them.
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.title, emptyTitleAndroidStringTextRepeatMedicationEmptyAndroidStringTextAcuteMedicationEmpty);
                TextViewBindingAdapter.setText(this.message, emptyMessageAndroidStringTextRepeatMedicationAndroidStringTextAcuteMedication);
        }
    }
    /* flag mapping
        flag 0 (0x1L): empty
        flag 1 (0x2L): null
        flag 2 (0x4L): empty false
        flag 3 (0x8L): empty true
        flag 4 (0x10L): empty false
        flag 5 (0x20L): empty true
    flag mapping end*/
}
