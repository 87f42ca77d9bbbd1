/*
 * Sets a title text to one of two string resources by a highlighted flag: TRUE selects
 * text_repeat_medication, while FALSE or null selects text_acute_medication. setHighlighted marks
 * bit 1 and invalidateAll bit 2; executeBindings clears them under the lock, resolves the string
 * through the title view's resources and applies it. Since the constructor calls invalidateAll,
 * the first pass runs with a null flag and shows the acute-medication text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class MedicationTypeBindingImpl extends MedicationTitleBinding  {


    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null, so no views are mapped by id; the two slots hold the root layout and the title.
     */
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags = -1L;

    /**
     * Slot 0, the root layout, is kept in this class because the superclass constructor takes only
     * the title view.
     */
    private final ConstraintLayout rootLayout;

    public MedicationTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private MedicationTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces a first pass, which with no flag set picks the acute-medication text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies the 0x3 mask, so the title is recomputed on the next pass.
            dirtyFlags = 2L;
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
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false ;    }

    @Override
    public void setHighlighted(@Nullable Boolean highlighted) {

        this.mHighlighted = highlighted;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change made during this pass is kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean booleanValue = false;
        java.lang.String stringTitleViewAndroidStringTextAcuteMedicationTitleViewAndroidStringTextRepeatMedication = null;
        java.lang.String stringExtra = null;
        Boolean isHighlighted = this.mHighlighted;

        int stringExtraselectVariable = 0;

        // Example: highlighted null or FALSE unboxes to false and picks text_acute_medication;
        // TRUE picks text_repeat_medication.
        if ((dirtyFlags & 0x3L) != 0) {


                // read isHighlighted
                booleanValue = androidx.databinding.ViewDataBinding.safeUnbox(isHighlighted);
            if((dirtyFlags & 0x3L) != 0) {
                if(booleanValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {

                    // read isHighlighted ? @string/text_repeat_medication : @string/text_acute_medication
                    stringExtraselectVariable = booleanValue ? R.string.text_repeat_medication : R.string.text_acute_medication;
            }


                // read isHighlighted ? @string/text_repeat_medication : @string/text_acute_medication
                stringExtra = titleView.getResources().getString(stringExtraselectVariable);


            // The resource id passed to getString above is always one of the two strings, because
            // the inner branch runs whenever this block does.
            stringTitleViewAndroidStringTextAcuteMedicationTitleViewAndroidStringTextRepeatMedication = stringExtra;
        }
        // Runs on a new flag or a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, stringTitleViewAndroidStringTextAcuteMedicationTitleViewAndroidStringTextRepeatMedication);
        }
    }

}
