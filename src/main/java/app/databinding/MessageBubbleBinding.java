/*
 * Styles a message bubble from a RegistrationDetails model, reading only its isActive flag. That
 * flag picks the detail text's color and background and whether the title text shows. setModel, or
 * setVariable with the matching id, stores the model and requests a rebind. executeBindings
 * applies the three values when the model bit or the invalidate bit is set. The root
 * RelativeLayout is kept privately; the sender group, sender and date views are mapped by id, and
 * nothing is bound to them.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.messages3.RegistrationDetails;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import uk.co.patient.rennevo.R;

public class MessageBubbleBinding extends ActionItemBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vg_sender, 3);
        sViewsWithIds.put(R.id.tv_sender, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
    }

    private long mDirtyFlags = -1L;

    private final RelativeLayout mLayout;

    public MessageBubbleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(RegistrationDetails model) {
        this.model = model;
        synchronized (this) {
            // Bit 1 marks a new model; invalidateAll uses bit 2, and mask 3 in executeBindings
            // accepts either.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegistrationDetails model = this.model;
        // isActive defaults to false, so a null model is styled as inactive: white text, the blue
        // background and a visible title.
        boolean modelIsActive = false;
        int androidColorWhite = 0;
        int titleTextVisibility = 0;
        int modelIsActiveModelPrimaryAndroidColorWhi = 0;
        Drawable modelIsNullDrawableModelIsActi = null;
        if ((dirtyFlags & 3L) != 0) {
            if (model != null) {
                // read model.isActive
                modelIsActive = model.isActive();
            }
            if ((dirtyFlags & 3L) != 0) {
                if (modelIsActive) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 64L;
                }
            }
            // Example: isActive true selects R.color.primary and bg_message_reply and hides
            // titleText; false selects R.color.white and bg_message_blue and shows it.
            if (modelIsActive) {
                modelIsActiveModelPrimaryAndroidColorWhi = R.color.primary;
            } else {
                modelIsActiveModelPrimaryAndroidColorWhi = R.color.white;
            }
            // The color id is resolved into a color int through the detail text's resources; the
            // drawable is loaded from that view's context by AppCompatResources.
            androidColorWhite = getColorFromResource(this.detailText, modelIsActiveModelPrimaryAndroidColorWhi);
            modelIsNullDrawableModelIsActi = (modelIsActive) ? AppCompatResources.getDrawable(this.detailText.getContext(), R.drawable.bg_message_reply) : AppCompatResources.getDrawable(this.detailText.getContext(), R.drawable.bg_message_blue);
            if ((dirtyFlags & 3L) != 0) {
                if (!modelIsActive) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // read !model.isActive ? View.VISIBLE : View.GONE
            titleTextVisibility = (!modelIsActive) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0) {
            // All three values are applied in the same pass.
            this.titleText.setVisibility(titleTextVisibility);
            this.detailText.setTextColor(androidColorWhite);
            ViewBindingAdapter.setBackground(this.detailText, modelIsNullDrawableModelIsActi);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 161 is the id setModel notifies; any other id returns false.
        if (161 == variableId) {
            setModel((RegistrationDetails) variable);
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
            // Bit 2 passes mask 3 without marking the model as changed.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private MessageBubbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are found by binding tag and 3 to 5 by id; slot 0 is the root, kept below
        // as mLayout.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[3]
        );
        this.mLayout = (RelativeLayout) bindings[0];
        this.mLayout.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
