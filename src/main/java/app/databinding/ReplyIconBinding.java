/*
 * Shows a MenuFeature as an icon and a label. setModel stores the feature and requests a rebind,
 * and executeBindings reads its icon and readable-text resource ids and applies them. The icon
 * goes through TextViewBindings.setImageRes and the label through TextView.setText(int), so both
 * values are resource ids, not loaded text or drawables. All three views, the LinearLayout root,
 * the icon and the label, are found by binding tag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.menu.MenuFeature;
import ui.adapters.TextViewBindings;

public class ReplyIconBinding extends IconLabelItemBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    private final LinearLayout mLayout;

    public ReplyIconBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(MenuFeature model) {
        this.model = model;
        synchronized (this) {
            // Bit 1 marks a new model; invalidateAll sets bit 2, and executeBindings rebinds when
            // either is inside mask 3.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuFeature model = this.model;
        int iconResId = 0;
        int labelResId = 0;
        // With a null model both ids stay 0 and are still passed to the setters.
        if ((dirtyFlags & 3L) != 0) {
            if (model != null) {
                labelResId = model.getHumanReadableResourceId();
                iconResId = model.getIcon();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindings.setImageRes(this.icon, iconResId);
            this.label.setText(labelResId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 37, the one setModel notifies, is accepted.
        if (37 == variableId) {
            setModel((MenuFeature) variable);
        }
        else {
            variableSet = false;
        }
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private ReplyIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.mLayout = (LinearLayout) bindings[0];
        this.mLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
