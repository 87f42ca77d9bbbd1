/*
 * Binds a TriageTopicModel onto a card with two text views. setModel, or setVariable with the
 * matching id, stores the model, marks it dirty and requests a rebind. The library then calls
 * executeBindings, which copies the model's name and description into the texts. The dirty flags
 * live in one long guarded by this binding's monitor, so setters and the rebind hand bits over
 * without losing any. The constructor maps the three views, clears their tags and calls
 * invalidateAll, so a first pass is always owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.form.model.TriageTopicModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardTextBinding extends CardItemBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings. Bit 1 means the model changed and bit 2 means invalidateAll was called.
     */
    private long mDirtyFlags = -1L;



    public CardTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, the card and the two texts; with no id table, every view is found by its
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(TriageTopicModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setModel that lands during
            // binding sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TriageTopicModel model = this.model;
        String modelDescription = null;
        String modelName = null;
        // Mask 3 covers both bits: after setModel (1 & 3 = 1) or invalidateAll (2 & 3 = 2) both
        // texts are rewritten. A null model leaves both strings null, and they are set as null.
        if ((dirtyFlags & 3L) != 0) {
            if (model != null) {
                // read model.description
                modelDescription = model.getDescription();

                // read model.name
                modelName = model.getName();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, modelName);            TextViewBindingAdapter.setText(this.titleText, modelDescription);        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the id that setModel notifies is accepted; any other id returns false.
        if (216 == variableId) {
            setModel((TriageTopicModel) variable);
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

    private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
