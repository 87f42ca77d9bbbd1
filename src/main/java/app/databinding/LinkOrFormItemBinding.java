/*
 * Binds a TriageResourceModel to a card: its name and description as text, an end icon for link
 * resources, and a start icon for CE-marked form resources. setModel, or setVariable with id 187,
 * sets bit 1, and invalidateAll sets bit 2. executeBindings handles both through mask 3. Within a
 * pass it records the form case as local bit 32, which gates reading the CE mark, so getCeMarked
 * is never called for other types.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.form.model.ResourceType;
import app.form.model.TriageResourceModel;

public class LinkOrFormItemBinding extends ItemCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so all five slots come from the layout's tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks a new model and bit 2 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public LinkOrFormItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(TriageResourceModel model) {
        this.model = model;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TriageResourceModel model = this.model;
        String name = null;
        String description = null;
        boolean isForm = false;
        int linkVisibility = 0;
        long modelDirty = dirtyFlags & 3L;
        if (modelDirty != 0L) {
            ResourceType resourceType = null;
            // A null model leaves name, description and type null. Its type then counts as neither
            // link nor form, and both icons end up INVISIBLE.
            if (model != null) {
                name = model.getName();
                description = model.getDescription();
                resourceType = model.getTopicResourceType();
            }

            // Compared by identity with the enum constants, so any other type value, or null,
            // counts as neither link nor form.
            boolean isLink = resourceType == ResourceType.LINK;
            isForm = resourceType == ResourceType.FORM;
            if (modelDirty != 0L) {
                if (isLink) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (isForm) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if (isLink) {
                linkVisibility = View.VISIBLE;
            } else {
                linkVisibility = View.INVISIBLE;
            }
        }

        // The CE mark is only read for form resources
        boolean ceMarked = false;
        if ((dirtyFlags & 32L) != 0L) {
            // Example: a FORM model whose getCeMarked() is TRUE matches mask 3 and sets local bit
            // 32, so this reads true and iconStart becomes VISIBLE. A null CE mark unboxes to
            // false.
            ceMarked = ViewDataBinding.safeUnbox(model != null ? model.getCeMarked() : null);
        }

        long ceMarkedDirty = dirtyFlags & 3L;
        int ceMarkedVisibility;
        if (ceMarkedDirty != 0L) {
            // Forces false for non-form models, so their start icon is always hidden.
            if (!isForm) {
                ceMarked = false;
            }

            if (ceMarkedDirty != 0L) {
                if (ceMarked) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // INVISIBLE keeps the icon's space in the layout.
            if (ceMarked) {
                ceMarkedVisibility = View.VISIBLE;
            } else {
                ceMarkedVisibility = View.INVISIBLE;
            }
        } else {
            // This placeholder is never written, because the apply block tests the same mask 3.
            ceMarkedVisibility = 0;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // iconStart follows the CE mark and iconEnd the link type. Both use INVISIBLE rather
            // than GONE.
            this.iconStart.setVisibility(ceMarkedVisibility);
            this.iconEnd.setVisibility(linkVisibility);
            TextViewBindingAdapter.setText(this.titleText, name);
            TextViewBindingAdapter.setText(this.subtitleText, description);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (187 == variableId) {
            setModel((TriageResourceModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting bit 2 makes the next pass write every view, even before any model is set.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private LinkOrFormItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card, which is also the root view. Slots 3 and 2 are the two icons, and
        // slots 4 and 1 the two texts.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[3],
                (AppCompatImageView)bindings[2],
                (CardView)bindings[0],
                (TextView)bindings[4],
                (TextView)bindings[1]);
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
