/*
 * Maps a waiting-room screen's views into typed fields for the superclass. Under a LinearLayout
 * root these are a back button, an empty background container, a text switcher, a progress bar,
 * and description, scheduled time and about-call texts. No variable is bound, so invalidateAll
 * marks one dirty bit and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class WaitingRoomBinding extends TextSwitcherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are found by these ids; slot 0 is the root, found through its binding tag.
        sViewsWithIds.put(R.id.fl_empty_bg_container, 1);
        sViewsWithIds.put(R.id.btn_waiting_room_back, 2);
        sViewsWithIds.put(R.id.tv_practitioner_waiting, 3);
        sViewsWithIds.put(R.id.pb_waiting, 4);
        sViewsWithIds.put(R.id.tv_call_wating_description, 5);
        sViewsWithIds.put(R.id.tv_scheduled_time, 6);
        sViewsWithIds.put(R.id.tv_about_video_call, 7);
    }
    /**
     * Held here because the superclass constructor takes only the seven id-mapped views.
     */
    @NonNull
    private final LinearLayout container;

    public WaitingRoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WaitingRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order, not slot order. The three AppCompatTextView
        // slots 7, 5 and 6 would swap silently if reordered.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (FrameLayout) bindings[1]
            , (ProgressBar) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (TextSwitcher) bindings[3]
            , (AppCompatTextView) bindings[6]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
        // Schedules one pass, so hasPendingBindings becomes false once it runs.
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Binds nothing; the pass only clears the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
