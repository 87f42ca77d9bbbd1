/*
 * Binds a three-view layout whose only bound value is a nullable expanded flag. setExpanded stores
 * the value, marks bit 0x1 dirty and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, then sets bodyText's visibility when
 * either bit is set. The superclass holds the views and mExpanded; this class supplies the id map,
 * the flag bookkeeping and the rebind logic.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class AllStudiesMessageBinding extends ClinicalStudyDescriptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id.txt_all_studies_message to slot 2 of the array that mapBindings fills; slots 0 and
     * 1 are found through their binding tags, which the constructor then clears with setTag(null).
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public AllStudiesMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, because the highest index used is 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AllStudiesMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]

        );

        // The constructor starts with every bit set, but invalidateAll below replaces this with
        // 0x2 before the first pass.
        mDirtyFlags = -1L;

        rootLayout.setTag(null);
        bodyText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setExpanded(Boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int expandedViewVisibility = 0;
        boolean expandedViewBoolean = false;

        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setter racing with this
            // pass sets a fresh bit that the next pass picks up, instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean expandedView = mExpanded;

        // 0x3 covers both a changed flag (0x1) and a full invalidate (0x2), so either one
        // reapplies the visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            expandedViewBoolean = ViewDataBinding.safeUnbox(expandedView);

            if ((dirtyFlags & 0x3L) != 0) {
                if (expandedViewBoolean) {
                    dirtyFlags |= 0x8L; // 8
                } else {
                    dirtyFlags |= 0x4L; // 4
                }
            }
            // Expanded gives View.VISIBLE; collapsed or null gives View.GONE.
            expandedViewVisibility = expandedViewBoolean ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            bodyText.setVisibility(expandedViewVisibility);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0x2 alone still passes the 0x3 test, so the
            // visibility is reapplied.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_all_studies_message, 2);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
