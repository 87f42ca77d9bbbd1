/*
 * Binds a confirmation card whose only bound value is a fixed green check drawable on its icon.
 * The constructor maps the card layout and icon by binding tag and two text views by id.
 * invalidateAll then marks the single dirty bit, and executeBindings loads and applies the
 * drawable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import ui.adapters.TextViewBindings;

import uk.co.patient.rennevo.R;

public class ConfirmationBinding extends IconCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_value, 2);
        sViewsWithIds.put(R.id.tv_phone_value, 3);
    }

    /**
     * Four slots: the card layout at 0, the icon at 1, and the two id-mapped text views at 2 and
     * 3.
     */
    public ConfirmationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.iconImage.setTag(null);
        this.cardLayout.setTag(null);
        this.setRootTag(root);
        // Schedules the first bind, which sets the check icon.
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
     * Returns false for every id; no variable feeds this layout.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 is raised only by invalidateAll, so the drawable is loaded again on each full
        // rebind and at no other time. AppCompatResources resolves it from the icon's own context.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindings.setImageDrawableCompat(this.iconImage, AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_green_check));
        }
    }
}
