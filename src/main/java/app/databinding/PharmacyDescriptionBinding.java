/*
 * Binds a header layout of an action button and a description text to one nullable Boolean,
 * showHeader. Setting it through setShowHeader or setVariable stores the value in the inherited
 * field, sets dirty bit 1, notifies property id 100 and requests a rebind. executeBindings then
 * snapshots and clears the flags and applies the value only when bit 1 or the invalidate-all bit 2
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.LatoBlackTextView;

import uk.co.patient.rennevo.R;

/**
 * Maps showHeader onto actionButton's visibility. True shows the button; false or null hides it
 * as GONE.
 */
public class PharmacyDescriptionBinding extends ServiceHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The description text is found by id into slot 2. Slots 0 and 1, the header layout and
        // the button, come from binding tags.
        viewsWithIds.put(R.id.pharmacy_description, 2);
    }

    /**
     * Bit 1 marks showHeader as changed and bit 2 marks everything as invalid. The field starts as
     * all ones until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public PharmacyDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private PharmacyDescriptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (AppCompatButton) bindings[1]
                , (LatoBlackTextView) bindings[2]
                , (RelativeLayout) bindings[0]
        );
        this.actionButton.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setShowHeader call after this
            // point sets bit 1 again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean showHeader = this.mShowHeader;
        int visibilityFloat = 0;

        // Mask 3 is bit 1 (showHeader changed) or bit 2 (invalidateAll). For example, after
        // construction the flags are 2, and 2 & 3 = 2, so the visibility is computed.
        if ((dirtyFlags & 3L) != 0L) {
            boolean showHeader_ = ViewDataBinding.safeUnbox(showHeader);

            if ((dirtyFlags & 3L) != 0L) {
                // Marks the chosen branch in the local copy only; mDirtyFlags was already cleared
                // above.
                dirtyFlags |= showHeader_ ? 8L : 4L;
            }

            visibilityFloat = showHeader_ ? View.VISIBLE : View.GONE;
        }
        // Tests the same mask as the computation, so the default 0 assigned above is never written
        // to the button.
        if ((dirtyFlags & 3L) != 0L) {
            this.actionButton.setVisibility(visibilityFloat);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 100 is the property id that setShowHeader passes to notifyPropertyChanged. A value that
        // is not a Boolean throws ClassCastException at this cast.
        if (100 == variableId) {
            setShowHeader((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setShowHeader(@Nullable Boolean ShowHeader) {
        this.mShowHeader = ShowHeader;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
