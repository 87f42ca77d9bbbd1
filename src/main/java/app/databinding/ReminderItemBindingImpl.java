/*
 * Binds one nullable Boolean, active, to the visibility of two views in a card layout whose view
 * fields belong to ResearchStudyBinding. setActive stores the value, sets bit 0x1, announces the
 * change and schedules a rebind, while invalidateAll sets 0x2. executeBindings takes and clears
 * both bits under the lock. When either bit was set, it hides rightIcon and subtitleText if active
 * is true and shows them otherwise.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ReminderItemBindingImpl extends ResearchStudyBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 come from ids, one of them taken from a different R class than the other
        // two. Slots 0 to 2 are found by binding tags.
        sViewsWithIds.put(com.dorsalin.sdk.R.id.title, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.iv_consent_status, 4);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.provider_name, 5);
    }

    private long mDirtyFlags = -1L;

    public ReminderItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReminderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six slots go to the superclass in its parameter order. Slot 0, the card, is the
        // layout's root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // These fields are inherited, so they exist only after the super call above returns and
        // can be untagged only then.
        this.rightIcon.setTag(null);
        this.cardView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the full-refresh bit, which passes the 0x3 test so
                // the next pass reapplies the current value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setActive(@androidx.annotation.Nullable Boolean Active) {
        // The value is stored before the flag is set. Variable id 149 is then announced to
        // property-change observers before the rebind is requested.
        this.mActive = Active;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean active = this.mActive;
        int activeViewGONEViewVISIBLE = 0;
        boolean activeBoolean = false;

        // safeUnbox turns null into false. Example: TRUE gives View.GONE for both views, while
        // FALSE or null gives View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            activeBoolean = ViewDataBinding.safeUnbox(active);
            if((dirtyFlags & 0x3L) != 0) {
                if(activeBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read active ? View.GONE : View.VISIBLE
                activeViewGONEViewVISIBLE = ((activeBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Both views always receive the same visibility value.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rightIcon.setVisibility(activeViewGONEViewVISIBLE);
            this.subtitleText.setVisibility(activeViewGONEViewVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): active
        flag 1 (0x2L): null
        flag 2 (0x4L): active ? View.GONE : View.VISIBLE
        flag 3 (0x8L): active ? View.GONE : View.VISIBLE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
