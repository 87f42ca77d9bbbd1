/*
 * Reads the triageTopic field inherited from TriageTopicBinding during executeBindings, and writes
 * its name to titleText and its description to descriptionText. setVariable accepts no id and this
 * class has no setter. Within it, the only writers of dirtyFlags are the constructor,
 * invalidateAll and executeBindings. A pass therefore updates the texts after invalidateAll,
 * reading whatever triageTopic holds at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.form.model.TriageTopicModel;

/**
 * Binds a TriageTopicModel's name and description into two text views.
 */
public class TwoLineTextBinding extends TriageTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    public TwoLineTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found by tag since sViewsWithIds is null: the root at 0, titleText at 1
        // and descriptionText at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TwoLineTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; slot 2 is passed to the superclass before slot 1.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String name = null;
        String description = null;
        // A null triageTopic leaves both strings null, so the pass clears both text views.
        TriageTopicModel model = this.triageTopic;
        if ((dirtyFlags & 3L) != 0L && model != null) {
            name = model.getName();
            description = model.getDescription();
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Both texts are written together under the mask, so neither view is touched on a pass
            // with no pending bits.
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.titleText, name);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 on its own is enough to pass the (dirtyFlags & 3) test in executeBindings.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
