/*
 * Binds a content layout to one ProfileBase variable. mapBindings fills an array of twelve views
 * using the eleven IDs in the static table, and the private constructor hands them in slot order
 * to the ContentLayoutBinding parent. setVariable stores the profile and marks the binding dirty.
 * When the library runs executeBindings, it clears the dirty flag and, if a profile is set, copies
 * its name into messageText and its subtitle into subtitleText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.booking3.ProfileBase;
import uk.co.patient.rennevo.R;

public class SharedRecordBinding extends ContentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the constructor's casts; for example R.id.action_button is
        // slot 1 and is cast to Button, while R.id.overlay_container is slot 11 and is cast to
        // FrameLayout.
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.button_container, 2);
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.icon_image, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.messageText, 7);
        sViewsWithIds.put(R.id.detail_text, 8);
        sViewsWithIds.put(R.id.subtitle_text, 9);
        sViewsWithIds.put(R.id.footer_text, 10);
        sViewsWithIds.put(R.id.overlay_container, 11);
    }

    private long mDirtyFlags = -1;

    public SharedRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SharedRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (FrameLayout) bindings[11]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 196 is accepted; any other id returns false without changing anything.
        if (variableId != 196) {
            return false;
        }
        // The cast throws ClassCastException if an object other than a ProfileBase is passed. Null
        // is allowed and later skips the text updates. invalidateAll then schedules a rebind so
        // the new profile reaches the views.
        contentBinding = (ProfileBase) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With a null profile, the two TextViews keep whatever text they already had rather than
        // being cleared.
        if (contentBinding != null) {
            messageText.setText(contentBinding.getName());
            subtitleText.setText(contentBinding.getSubtitle());
        }
    }
}
