/*
 * Binds a video call layout with a remote video area, a camera preview card, mute and participant
 * overlays, a call timer and a control panel, with no variables or binding expressions. The
 * constructor finds thirteen views by id plus the root RelativeLayout in one pass, hands the
 * thirteen to the base class and keeps the root privately. invalidateAll marks a single pending
 * bit and executeBindings only clears it, so the views' content and visibility are driven entirely
 * by code outside the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class VideoCallBinding extends TimerCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 13 come from this id table; slot 0 is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.video_container, 1);
        sViewsWithIds.put(R.id.tv_remote_camera_waiting, 2);
        sViewsWithIds.put(R.id.cv_preview_container, 3);
        sViewsWithIds.put(R.id.preview_container, 4);
        sViewsWithIds.put(R.id.rl_self_mute, 5);
        sViewsWithIds.put(R.id.iv_self_mute, 6);
        sViewsWithIds.put(R.id.rl_participant_details, 7);
        sViewsWithIds.put(R.id.tv_video_call_practitioner_name, 8);
        sViewsWithIds.put(R.id.cm_video_call_timer, 9);
        sViewsWithIds.put(R.id.control_panel, 10);
        sViewsWithIds.put(R.id.toggle_mic_availability, 11);
        sViewsWithIds.put(R.id.btn_switch_camera, 12);
        sViewsWithIds.put(R.id.fl_video_empty_bg_container, 13);
    }

    private final RelativeLayout rootLayout;
    private long mDirtyFlags;


    public VideoCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root plus the thirteen id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private VideoCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the slot numbers; for example, the
        // switch-camera button at slot 12 comes first and the video container at slot 1 last.
        super(bindingComponent, root, 0,
                (AppCompatImageButton) bindings[12],
                (Chronometer) bindings[9],
                (RelativeLayout) bindings[10],
                (CardView) bindings[3],
                (FrameLayout) bindings[13],
                (AppCompatImageView) bindings[6],
                (FrameLayout) bindings[4],
                (RelativeLayout) bindings[7],
                (RelativeLayout) bindings[5],
                (AppCompatCheckBox) bindings[11],
                (TextView) bindings[2],
                (TextView) bindings[8],
                (FrameLayout) bindings[1]);
        // All bits are set here, then narrowed to 0x01 by invalidateAll; either way
        // hasPendingBindings reports true until the first pass.
        mDirtyFlags = -1;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x01L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so nothing here requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the bit is the whole pass; with no expressions, a rebind changes no view.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
