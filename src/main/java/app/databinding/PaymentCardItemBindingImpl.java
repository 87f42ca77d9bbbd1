/*
 * Drives a payment card item from two Booleans. Checked hides the checkbox and gives the container
 * a disabled background, while editable picks a focused or default border for an unchecked card.
 * The setters and invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits under the lock, computes visibility and background, and applies
 * only what the changed bits require.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.MaskedPaymentCardView;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import uk.co.patient.rennevo.R;

public class PaymentCardItemBindingImpl extends PaymentCardBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the masked card view is found by id. The card, container and checkbox come through
        // binding tags and are untagged in the constructor.
        sViewsWithIds.put(R.id.masked_card_view, 3);
    }

    public PaymentCardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[2]
            , (MaskedPaymentCardView) bindings[3]
            , (CardView) bindings[0]
            , (RelativeLayout) bindings[1]
            );
        this.checkBox.setTag(null);
        this.card.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit and lies within both the 0x5 and 0x7 masks, so the first
            // pass sets visibility and background even while both inputs are null.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 76 routes to setChecked and 212 to setEditable. Any other id returns false, and a value
        // that is not a Boolean throws ClassCastException.
        if (76 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (212 == variableId) {
            setEditable((Boolean) variable);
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

    @Override
    public void setChecked(Boolean checked) {
        this.mChecked = checked;
        synchronized(this) {
            // Bit 0x1 reaches both visibility (0x5 mask) and background (0x7 mask). Editable's bit
            // 0x2 reaches only the background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setEditable(Boolean editable) {
        this.mEditable = editable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean checked = mChecked;
        Boolean editable = mEditable;
        boolean checked1 = false;
        boolean editable1 = false;
        int checkedViewGONEViewVISIBLE = 0;
        Drawable editableBackground = null;
        Drawable checkedBackground = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // safeUnbox makes a null checked value false, so an unset card is treated as
                // unchecked.
                checked1 = ViewDataBinding.safeUnbox(checked);
                // In this local copy, 0x8 marks not checked and gates the editable lookup below;
                // 0x10 marks checked.
                if ((dirtyFlags & 0x7L) != 0) {
                    if(checked1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(checked1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                if ((dirtyFlags & 0x5L) != 0) {
                    // A checked card hides the checkbox with GONE; an unchecked one shows it.
                    checkedViewGONEViewVISIBLE = checked1 ? View.GONE : View.VISIBLE;
                }
        }

        // the editable border is only needed while the card is not checked
        if ((dirtyFlags & 0x8L) != 0) {

                // For example, checked false and editable true set 0x8 above, then 0x40 here, and
                // load bg_payment_card_focused_border. A null editable unboxes to false and gives
                // the default border.
                editable1 = ViewDataBinding.safeUnbox(editable);
                if ((dirtyFlags & 0x8L) != 0) {
                    if(editable1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                if (editable1) {
                        editableBackground = AppCompatResources.getDrawable(container.getContext(), R.drawable.bg_payment_card_focused_border);
                }
                else {
                        editableBackground = AppCompatResources.getDrawable(container.getContext(), R.drawable.bg_payment_card_default_border);
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // Inside this branch a checked card gets bg_edittext_disabled; otherwise the
                // border chosen above is used.
                checkedBackground = checked1 ? AppCompatResources.getDrawable(container.getContext(), R.drawable.bg_edittext_disabled) : editableBackground;
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // Visibility is rewritten only when checked or a full refresh is pending; a change
                // to editable alone leaves it as is.
                this.checkBox.setVisibility(checkedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // The background goes on the container, not the card. When only editable changed
                // (0x2), checked is still unboxed from the stored field, so the result reflects
                // both current values.
                ViewBindingAdapter.setBackground(this.container, checkedBackground);
        }
    }
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): editable
        flag 2 (0x4L): null
    flag mapping end*/
}
