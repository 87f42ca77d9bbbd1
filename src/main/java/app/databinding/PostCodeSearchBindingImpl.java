/*
 * Shows or hides three views from two Boolean variables, showLoading and showEmpty, declared on
 * AppointmentModeBinding4. Values arrive through the typed setters or through setVariable by
 * numeric id; each setter stores the value, sets its dirty bit and requests a rebind.
 * executeBindings later takes the bits under the lock and updates only the views whose mask
 * matched. Bit 0x4 stands for a full refresh, so the first rebind after construction sets every
 * bound view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Toggles the loading and empty states. A null Boolean unboxes to false.
 */
public class PostCodeSearchBindingImpl extends AppointmentModeBinding4 {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only views with ids are listed; slots 1 to 3 are absent and, with the root, are the views
     * whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pb_post_code_search, 4);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pc_care_provider_list, 5);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.error_txt_vw, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public PostCodeSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, the three views updated by executeBindings, and the three ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PostCodeSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.rennevo.base.view.AppointmentModeView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the tag on each view that executeBindings updates, plus the root.
        this.appointmentModeView.setTag(null);
        this.frameContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modesLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is outside both setter bits yet part of both view masks, 0x5 and 0x6, so it
                // refreshes every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 32 and 202 are the same ids the setters pass to notifyPropertyChanged. The cast throws
        // ClassCastException for a non-Boolean value; null is accepted and later unboxes to false.
        // Any other id returns false and stores nothing.
        if (32 == variableId) {
            setShowLoading((Boolean) variable);
        }
        else if (202 == variableId) {
            setShowEmpty((Boolean) variable);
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
    public void setShowLoading(Boolean ShowLoading) {
        this.showLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setShowEmpty(Boolean ShowEmpty) {
        this.showEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits inside the lock means a setter that runs during this pass
        // is not lost; its bit waits for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showLoading = this.showLoading;
        java.lang.Boolean showEmpty = this.showEmpty;
        // A skipped block leaves these false, but each value is only used under the same mask that
        // read it.
        boolean showEmptyBoolean0 = false;
        boolean showLoadingBoolean0 = false;
        int appointmentModeViewViewGONEApointmentModeViewWEmptyViewVISIBLE = 0;
        int modesLayoutApointmentModeViewWEmptyViewGONEModesLayoutApointmentModeViewWEmptyViewVISIBLE = 0;
        int frameContainerViewGONEFrameContainerViewVISIBLE = 0;

        // Mask 0x5 is showLoading's bit or the full refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read showLoading
                    showLoadingBoolean0 = ViewDataBinding.safeUnbox(showLoading);
                    if(showLoadingBoolean0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
        }
        // Mask 0x6 is showEmpty's bit or the full refresh bit.
        if ((dirtyFlags & 0x6L) != 0) {
                    // read showEmpty
                    showEmptyBoolean0 = ViewDataBinding.safeUnbox(showEmpty);
                    if(showEmptyBoolean0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                if((dirtyFlags & 0x6L) != 0) {
                        if(!showEmptyBoolean0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }
        }
        // Example: showLoading true shows the appointment mode view; false or null sets it GONE,
        // so it takes no layout space.
        if ((dirtyFlags & 0x5L) != 0) {

                // read showLoading ? View.VISIBLE : View.GONE
                appointmentModeViewViewGONEApointmentModeViewWEmptyViewVISIBLE = ((showLoadingBoolean0) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: showEmpty true gives the modes layout VISIBLE and the frame container GONE;
        // false or null gives the reverse.
        if ((dirtyFlags & 0x6L) != 0) {

                // read showEmpty ? View.VISIBLE : View.GONE
                modesLayoutApointmentModeViewWEmptyViewGONEModesLayoutApointmentModeViewWEmptyViewVISIBLE = ((showEmptyBoolean0) ? (View.VISIBLE) : (View.GONE));
            // read showEmpty ? View.GONE : View.VISIBLE
            frameContainerViewGONEFrameContainerViewVISIBLE = ((showEmptyBoolean0) ? (View.GONE) : (View.VISIBLE));
        }
        // Views are written only after every value is computed, each under the mask that computed
        // its value.
        if ((dirtyFlags & 0x5L) != 0) {
            this.appointmentModeView.setVisibility(appointmentModeViewViewGONEApointmentModeViewWEmptyViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.frameContainer.setVisibility(frameContainerViewGONEFrameContainerViewVISIBLE);
            this.modesLayout.setVisibility(modesLayoutApointmentModeViewWEmptyViewGONEModesLayoutApointmentModeViewWEmptyViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
