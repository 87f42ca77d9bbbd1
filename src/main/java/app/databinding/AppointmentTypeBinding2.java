/*
 * Binds an ActionItem to a card row that holds an icon and a label. setModel stores the item, sets
 * bit 0x1 in dirtyFlags and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock. When either bit is set, it hides the icon for
 * practice-party items and shows the item's label, or a general appointment-type string when the
 * label is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.appointments.model.ActionItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.patient.rennevo.R;

public class AppointmentTypeBinding2 extends ItemIconTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a new model and bit 0x2 a full refresh. Starting with every bit set keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces the value.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final CardView cardView;

    public AppointmentTypeBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // The array has three slots, 0 for the card, 1 for the label and 2 for the icon, all found
        // through their binding tags because no ids are mapped.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, sViewsWithIds));
    }

    @Override
    public void setModel(@Nullable ActionItem model) {
        // The field is assigned before the flag is set, so any pass that sees bit 0x1 also reads
        // this model.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 6 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean localPractice;
        int visibleIcon;
        String label;
        String text;
        // The flags are copied and cleared under the same lock the setters take, so a change that
        // lands after this point sets its bit again and is applied on the next pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ActionItem model = this.model;


        if ((dirtyFlags & 0x3L) != 0L) {
            // A null model is treated like an item with no label that is not a practice party.
            // Example: label null and practiceParty false give an icon set to VISIBLE and the
            // general string resource as the text.
            if (model != null) {
                // read model.label
                label = model.getLabel();
                // read model.practiceParty
                localPractice = model.isPracticeParty();
            } else {
                label = null;
                localPractice = false;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (localPractice) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read (model.label) != null
            boolean labelNull = (label) != null;
            // read model.practiceParty ? 8 : 0
            visibleIcon = (localPractice) ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x3L) != 0L) {
                if (labelNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Only a null label falls back to the resource string; an empty label is shown as it
            // is.
            if (labelNull) {
                // read model.label
                text = label;
            } else {
                // read @string/text_appointments_type_general
                text = this.textLabel.getResources().getString(R.string.text_appointments_type_general);
            }
        } else {
            // These placeholders only satisfy definite assignment. They are never applied, because
            // the view updates below sit behind the same 0x3 test.
            text = null;
            visibleIcon = 0;
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            this.imageIcon.setVisibility(visibleIcon);
            TextViewBindingAdapter.setText(this.textLabel, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after any setModel or
            // invalidateAll until the next pass runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags instead of ORing them, but 0x2 on its own passes the 0x3
            // test, so every bound view is refreshed anyway.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private AppointmentTypeBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags were only markers that mapBindings used to find these views; clearing them
        // leaves the tag slot of each view empty.
        this.imageIcon.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.textLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable is not part of this
        // layout. A value for id 6 that is not an ActionItem throws ClassCastException.
        if (6 == variableId) {
            setModel((ActionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
