/*
 * Binds a NotificationMessage and a selected flag to a card: its name and address fill two text
 * views, and the logo and distance views are shown only when the item is selected and the message
 * is urgent. Bit 1 marks a new message, bit 2 a new selected value and bit 4 a full refresh, so
 * texts update under mask 0x5 and visibility under 0x7. Setters mark bits and request a rebind;
 * executeBindings takes and clears the bits under the lock before pushing values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import messages.model.NotificationMessage;

public class ItemDetailBindingImpl extends PharmacyItemBinding2  {


    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null, so no extra views are mapped by id.
     */
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags = -1L;

    public ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, so the slot numbers do not run
        // in sequence.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.card.setTag(null);
        this.logoView.setTag(null);
        this.nameView.setTag(null);
        this.addressView.setTag(null);
        this.distanceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone satisfies both the 0x5 and 0x7 masks, so the next pass reapplies texts
            // and visibility.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (86 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (172 == variableId) {
            setPharmacy((NotificationMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false ;    }

    @Override
    public void setSelected(@Nullable Boolean selected) {

        this.mSelected = selected;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setPharmacy(@Nullable NotificationMessage pharmacy) {

        this.mPharmacy = pharmacy;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter called during this pass marks
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String pharmacyName = null;
        NotificationMessage pharmacy = this.mPharmacy;
        boolean isSelected = false;
        java.lang.String pharmacyAddressNameValue = null;
        Boolean selected = this.mSelected;
        boolean nameIsUrgent = false;

        int selectedVGone = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null message leaves the name and address null, which clears both texts.
                if (pharmacy != null) {
                    // read pharmacy.address
                    pharmacyAddressNameValue = pharmacy.getAddress();
                    // read pharmacy.name
                    pharmacyName = pharmacy.getName();
                }
        }
        // safeUnbox maps a null selected flag to false, so an unset flag counts as not selected.
        if ((dirtyFlags & 0x7L) != 0) {
                // read selected
                isSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
                if((dirtyFlags & 0x7L) != 0) {
                    if(isSelected) {
                            // The 0x40 bit lives only in the local copy and gates the isUrgent
                            // read below, so the message is queried only when the item is
                            // selected.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (pharmacy != null) {
                    // read pharmacy.isUrgent()
                    nameIsUrgent = pharmacy.isUrgent();
                }
        }
        // Example: selected TRUE with an urgent message gives VISIBLE; selected null or FALSE
        // gives GONE without calling isUrgent.
        if ((dirtyFlags & 0x7L) != 0) {
                // read selected ? pharmacy.isUrgent() : false
                nameIsUrgent = isSelected ? nameIsUrgent : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(nameIsUrgent) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read selected ? pharmacy.isUrgent() : false ? View.VISIBLE : View.GONE
                selectedVGone = nameIsUrgent ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Both views share the single computed visibility.
        if ((dirtyFlags & 0x7L) != 0) {

            this.logoView.setVisibility(selectedVGone);
            this.distanceView.setVisibility(selectedVGone);
        }
        // Runs only for a new message or a full refresh, since only those change the texts.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, pharmacyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, pharmacyAddressNameValue);
        }
    }

}
