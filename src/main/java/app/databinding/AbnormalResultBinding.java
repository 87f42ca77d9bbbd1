/*
 * Binds five nullable inputs (description, title, abnormal, selected, subtitle) to a result row's
 * status view and three text views. Each setter stores its value, sets its own bit in mDirtyFlags,
 * notifies listeners and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose bits were set. The status view is visible when
 * abnormal or selected is true and GONE otherwise. It receives the abnormal value only when
 * abnormal changes or on a full refresh. invalidateAll, called from the constructor, marks
 * everything dirty so that the first pass fills every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class AbnormalResultBinding extends AbnormalStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views are found by resource id rather than by tag, and they go into slots 5 and 6 of
        // the seven-slot bindings array; sIncludes is null because the layout includes nothing.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result_container, 5);
        sViewsWithIds.put(R.id.tv_normal_range_title, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout container2;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public AbnormalResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-entry array, indexes 0 to 6, from the root's view tree, and
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AbnormalResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.rennevo.medicalrecords.widget.AbnormalStatusView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root layout. Tags are cleared on the tagged views once they are found; the
        // two views found by id, slots 5 and 6, are left alone.
        this.container2 = (android.widget.RelativeLayout) bindings[0];
        this.container2.setTag(null);
        this.statusView.setTag(null);
        this.labelText.setTag(null);
        this.unitText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // This runs last, after every view field is assigned, so the first rebind finds all views
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone matches every mask tested in executeBindings (0x2c, 0x24, 0x30,
                // 0x22, 0x21), so a full refresh updates every view. Assigning it replaces any
                // single-variable bits, but the full pass covers them anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a generic id to the typed setter; each id is the one that setter passes to
        // notifyPropertyChanged. An unknown id changes nothing and returns false, and a value of
        // the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (222 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (183 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (52 == variableId) {
            setAbnormal((Boolean) variable);
        }
        else if (108 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (23 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, which covers the time between a setter call or
            // invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero local fields, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        // Every setter follows the same order: store the field, set its bit under the lock,
        // notify, then request a rebind. The bit must be set before requestRebind so that the
        // scheduled pass sees it.
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
    @Override
    public void setAbnormal(@Nullable Boolean Abnormal) {
        this.abnormal = Abnormal;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during the pass
        // sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String description = this.description;
        java.lang.String title = this.title;
        java.lang.Boolean abnormal = this.abnormal;
        java.lang.Boolean selected = this.selected;
        boolean abnormalBoolean = false;
        java.lang.String subtitle = this.subtitle;
        boolean selectedBoolean = false;
        int abnormalEditTextColorDescriptionViewFlags = 0;

        // Mask 0x2c matches abnormal (0x4), selected (0x8) or a full refresh (0x20); any of these
        // means visibility must be recomputed. safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x2c) != 0) {
            abnormalBoolean = androidx.databinding.ViewDataBinding.safeUnbox(abnormal);
            if((dirtyFlags & 0x2c) != 0) {
                if(abnormalBoolean) {
                        // Bits 0x40 and above are added only to the local copy to steer the rest
                        // of this pass, and they never reach mDirtyFlags.
                        dirtyFlags |= 0x80;
                }
                else {
                        dirtyFlags |= 0x40;
                }
            }
        }

        // The selected value is read only when abnormal is false (0x40). When abnormal is true,
        // the result is visible whatever selected holds.
        if ((dirtyFlags & 0x40) != 0) {
            selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x2c) != 0) {

            if (abnormalBoolean) {
                // Example: abnormal=true with selected=null gives VISIBLE. abnormal=false with
                // selected=null unboxes to false and gives GONE, so the status view takes no
                // layout space.
                selectedBoolean=true;
            }
            if((dirtyFlags & 0x2c) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 0x200;
                }
                else {
                        dirtyFlags |= 0x100;
                }
            }
            abnormalEditTextColorDescriptionViewFlags = (selectedBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x2c) != 0) {

            this.statusView.setVisibility(abnormalEditTextColorDescriptionViewFlags);
        }
        // Only an abnormal change (0x4) or a full refresh pushes the abnormal value into the view.
        // A change to selected alone updates visibility but does not call setIsAbnormal.
        if ((dirtyFlags & 0x24) != 0) {

            this.statusView.setIsAbnormal(abnormalBoolean);
        }
        // subtitle goes to labelText, title to unitText and description to dateText; each text
        // view updates only when its own bit or 0x20 is set. Example: calling setTitle alone
        // leaves 0x2, which matches only mask 0x22, so only unitText changes.
        if ((dirtyFlags & 0x30) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, subtitle);
        }
        if ((dirtyFlags & 0x22) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, title);
        }
        if ((dirtyFlags & 0x21) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, description);
        }
    }
    /* flag mapping
        flag 0 (0x1L): description
        flag 1 (0x2L): title
        flag 2 (0x4L): abnormal
        flag 3 (0x8L): selected
        flag 4 (0x10L): subtitle
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(abnormal) is false
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(abnormal) is true
        flag 8 (0x100L): (androidx.databinding.ViewDataBinding.safeUnbox(abnormal) || androidx.databinding.ViewDataBinding.safeUnbox(selected)) ? visible : gone
        flag 9 (0x200L): (androidx.databinding.ViewDataBinding.safeUnbox(abnormal) || androidx.databinding.ViewDataBinding.safeUnbox(selected)) ? visible : gone
    flag mapping end*/
}
