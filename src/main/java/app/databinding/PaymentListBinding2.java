/*
 * Binds a layout with a title, divider, progress bar, description text and RecyclerView, and
 * drives one text view (subtitleView) from two Boolean variables. `loading` picks the subtitle's
 * text from two string resources, and `expanded` picks between VISIBLE and INVISIBLE. Each setter
 * records a dirty bit under the object lock and asks for a rebind. executeBindings later takes a
 * snapshot of the bits, clears them and updates only the properties whose bits were set. Bit 0x1
 * is loading, 0x2 is expanded, and 0x4 forces both; the constructor sets 0x4 through
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import uk.co.patient.rennevo.R;

public class PaymentListBinding2 extends FormBinding3{
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to their slots in the bindings array. Slots 0 and 1 have no entry
     * here, because they are not looked up by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_title, 2);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.top_divider, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pb_payment_list, 4);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.description_txt_vw, 5);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.payment_list, 6);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;

    public PaymentListBinding2(DataBindingComponent bindingComponent, View root) {
        // Uses seven slots: the root at 0 plus the views mapped above. The private constructor
        // hands them to the superclass in its parameter order, not in index order, so the two
        // orders must be kept in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PaymentListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.ProgressBar) bindings[4]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag each view carried when mapBindings found it.
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Sets the force bit and schedules the first pass, so both bound properties are applied
        // even if neither setter is ever called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks used by executeBindings (0x5 and 0x6), so one pass
                // rewrites both the text and the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The casts are unchecked, so passing a non-Boolean for either id throws
        // ClassCastException. Unknown ids return false, telling the caller the variable was not
        // taken.
        if (69 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (112 == variableId) {
            setExpanded((Boolean) variable);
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
    public void setLoading(Boolean loading) {
        // The field is written outside the lock; only the dirty bit is guarded. executeBindings
        // reads the field after taking its snapshot of the bits.
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: after setLoading(true) alone, mDirtyFlags is 0x1. Since 0x1 & 0x5 is nonzero,
        // the text becomes the done string. Since 0x1 & 0x6 is zero, the visibility is left as it
        // was.
        long dirtyFlags = 0;
        // Takes the snapshot and clears the flags under the lock. A setter that runs during this
        // pass then sets a fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loadingText = null;
        int boxExpandedViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean loading = this.loading;
        java.lang.Boolean boxExpanded = this.expanded;
        boolean boxLoading = false;
        boolean boxExpandedBoolean = false;

        // safeUnbox turns a null loading into false, so an unset variable shows the text_edit
        // string.
        if ((dirtyFlags & 0x5L) != 0) {



                // read loading
                boxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x5L) != 0) {
                if(boxLoading) {
                        // These extra bits only record, in the local copy, which branch was taken;
                        // they are never written back to mDirtyFlags.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read loading ? @string/done : @string/text_edit
                loadingText = ((boxLoading) ? (subtitleView.getResources().getString(R.string.done)) : (subtitleView.getResources().getString(R.string.text_edit)));
        }
        // A null expanded unboxes to false and yields INVISIBLE, which hides the subtitle but
        // keeps its space in the layout.
        if ((dirtyFlags & 0x6L) != 0) {



                // read expanded
                boxExpandedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(boxExpanded);
            if((dirtyFlags & 0x6L) != 0) {
                if(boxExpandedBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read expanded ? View.VISIBLE : View.INVISIBLE
                boxExpandedViewVISIBLEViewINVISIBLE = ((boxExpandedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Views are touched only after both values are computed, and each property only when its
        // own bit or the force bit is set.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, loadingText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.subtitleView.setVisibility(boxExpandedViewVISIBLEViewINVISIBLE);
        }
    }
}
