/*
 * Shows one contact-detail row from a ContactDetails item: the type and value as text, one view
 * hidden for preferred entries, and an icon shown only for a type matching a string resource.
 * setItem, or setVariable with id 38, stores the item and sets bit 2. invalidateAll sets bit 4.
 * executeBindings runs a single block whenever either bit (mask 6) is set and writes all four
 * views together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.form.model.ContactDetails;
import uk.co.patient.rennevo.R;

public class ContactDetailsBinding extends OrderStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mContainer;
    /**
     * Bit 2 marks a new item and bit 4 a full refresh. The -1 initial value holds until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ContactDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(ContactDetails item) {
        this.mItem = item;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ContactDetails item = this.mItem;
        Boolean preferred = null;
        int typeIconVisibility = 0;
        String value = null;
        String type = null;
        long itemDirty = dirtyFlags & 6L;
        boolean isSexType;
        int preferredVisibility;
        if (itemDirty != 0L) {
            // With a null item, preferred, value and type stay null. Both texts are cleared,
            // preferred unboxes to false so titleText shows, and the icon is hidden.
            if (item != null) {
                preferred = item.getPreferred();
                value = item.getValue();
                type = item.getType();
            }

            boolean isPreferred = ViewDataBinding.safeUnbox(preferred);
            if (itemDirty != 0L) {
                if (isPreferred) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if (type != null) {
                // Matches only on exact, case-sensitive equality with the resource string,
                // resolved through the icon's resources for the current configuration.
                isSexType = type.equals(this.icon.getResources().getString(R.string.text_contact_details_sex));
            } else {
                isSexType = false;
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (isSexType) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // The condition is inverted: a preferred entry hides titleText with GONE, and any
            // other entry shows it. Example: TRUE gives GONE, while FALSE or null gives VISIBLE.
            preferredVisibility = isPreferred ? View.GONE : View.VISIBLE;
            // The icon shows only for the matching type.
            if (isSexType) {
                typeIconVisibility = View.VISIBLE;
            } else {
                typeIconVisibility = View.GONE;
            }
        } else {
            // This placeholder is never written, because the apply block tests the same mask 6.
            preferredVisibility = 0;
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.icon.setVisibility(typeIconVisibility);
            this.titleText.setVisibility(preferredVisibility);
            TextViewBindingAdapter.setText(this.statusText, type);
            TextViewBindingAdapter.setText(this.detailText, value);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value that is not a ContactDetails fails the cast with ClassCastException. Any other
        // id returns false.
        if (38 == variableId) {
            setItem((ContactDetails) variable);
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
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    private ContactDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 4 come from tagged views. Slot 5 is the view found by R.id.view2; it is
        // handed to the superclass, and its tag is left alone.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[2],
                (TextView)bindings[4],
                (TextView)bindings[1],
                (TextView)bindings[3],
                (View)bindings[5]);
        this.icon.setTag(null);
        this.mContainer = (ConstraintLayout)bindings[0];
        this.mContainer.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.detailText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // This is the only view found by id, so mapBindings is sized 6 to fit it at slot 5.
        sViewsWithIds.put(R.id.view2, 5);
    }
}
