/*
 * Binds a single String variable, description, into a layout whose root is itself the TextView.
 * setDescription, or setVariable with id 160, stores the value, sets bit 0x1 and schedules a
 * rebind. invalidateAll sets 0x2 instead. executeBindings copies the current description into the
 * TextView whenever either bit was set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TextBindingImpl extends NonPapPharmacyDescriptionBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped because the only view is the root, found at slot 0.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.TextView textView;

    private long mDirtyFlags = -1L;

    public TextBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes no views, so the TextView is kept only in this class's private
        // field.
        super(bindingComponent, root, 0
        );
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A non-String value for 160 fails the cast.
        if (160 == variableId) {
            setDescription((String) variable);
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

    /**
     * A null description is stored as is. The next pass hands null to
     * TextViewBindingAdapter.setText, which leaves the TextView empty rather than keeping old
     * text.
     */
    @Override
    public void setDescription(@androidx.annotation.Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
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
        java.lang.String description = this.mDescription;
        // Example: setDescription("x") sets 0x1, so 0x1 & 0x3 is non-zero and the TextView shows
        // "x" after the next pass.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, description);
        }
    }
    /* flag mapping
        flag 0 (0x1L): description
        flag 1 (0x2L): null
    flag mapping end*/
}
