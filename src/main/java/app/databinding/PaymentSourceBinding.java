/*
 * Binds three Boolean inputs to a payment source row. Each setter stores its value in an inherited
 * field, marks one dirty bit and requests a rebind; executeBindings later turns the pending bits
 * into view updates. The setter named setFocused drives the container's visibility, setSelected
 * drives the label's text and colour, and setActive drives the frame background and the label's
 * visibility. Setters and executeBindings share mDirtyFlags under the object lock. Bit 0x8, set by
 * invalidateAll, forces all three groups to recompute.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import uk.co.patient.rennevo.R;

public class PaymentSourceBinding extends PaymentCardBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the masked card view is looked up by id, in slot 4; the other slots come from views
     * mapBindings finds by their binding tags, so it is asked for five.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.masked_card_view, 4);
    }

    // bits: 0x1 selected, 0x2 checked, 0x4 focused, 0x8 all
    private long mDirtyFlags = -1;
    private final android.widget.LinearLayout rootLayout;

    public PaymentSourceBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        5,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    @Override
    public void setFocused(Boolean focused) {
        // Stored in the inherited field active, which executeBindings reads as its local focused;
        // bit 0x4 then makes the 0xc group show the container for true and hide it with GONE for
        // false or null.
        this.active = focused;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id that setVariable routes to this setter, then schedules executeBindings.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        // Lands in the inherited field focused, which executeBindings reads as its local selected
        // under mask 0x9 through bit 0x1.
        this.focused = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setActive(Boolean checked) {
        // Lands in the inherited field selected, which executeBindings reads as checked under mask
        // 0xa through bit 0x2.
        this.selected = checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshot of the three fields; a setter that runs after this point affects only the next
        // pass.
        Boolean selected = this.focused;
        Boolean checked = this.selected;
        Boolean focused = this.active;

        int viewVISIBLEViewGONE = 0;
        int viewVISIBLEViewGONE1 = 0;
        boolean focusedBoolean = false;
        String focusedStringDefaultPayment = null;
        int focusedViewDARKGRAYViewSECONDARY = 0;
        android.graphics.drawable.Drawable checkedViewDRAWABLEBGPAYMENTSOURCEDISABLEDViewDRAWABLEBGPAYMENTSOURCEENABLED = null;
        boolean checkedBoolean = false;
        boolean selectedBoolean = false;

        // Each group below fires on its own bit or on 0x8. For example, after setSelected(true)
        // only 0x1 is set, so 0x1 & 0x9 is nonzero while 0x1 & 0xa and 0x1 & 0xc are zero, and
        // only the label text and colour are recomputed.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                // safeUnbox turns a null Boolean into false, so a null input shows make_default in
                // the secondary colour.
                selectedBoolean = safeUnbox(selected);
                if ((dirtyFlags & 0x9L) != 0) {
                    if (selectedBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                    }
                }


                // True gives dark_gray and the default_payment string, false gives secondary and
                // make_default; both are resolved through the label's resources.
                focusedViewDARKGRAYViewSECONDARY = ViewDataBinding.getColorFromResource(label,
                        selectedBoolean
                                ? R.color.dark_gray
                                : R.color.secondary);
                focusedStringDefaultPayment = selectedBoolean
                        ? label.getResources().getString(R.string.default_payment)
                        : label.getResources().getString(R.string.make_default);
            }
            if ((dirtyFlags & 0xaL) != 0) {
                checkedBoolean = safeUnbox(checked);
                if ((dirtyFlags & 0xaL) != 0) {
                    if (checkedBoolean) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }


                // When checked, the frame gets the disabled background and the label is hidden
                // with GONE. When unchecked, the frame gets the enabled background and the
                // label shows with VISIBLE.
                checkedViewDRAWABLEBGPAYMENTSOURCEDISABLEDViewDRAWABLEBGPAYMENTSOURCEENABLED = AppCompatResources.getDrawable(frame.getContext(),
                        checkedBoolean
                                ? R.drawable.bg_payment_source_disabled
                                : R.drawable.bg_payment_source_enabled);
                // checked ? View.GONE : View.VISIBLE
                viewVISIBLEViewGONE1 = checkedBoolean
                        ? View.GONE
                        : View.VISIBLE;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // A null value unboxes to false, so the container stays hidden until true arrives.
                focusedBoolean = safeUnbox(focused);
                if ((dirtyFlags & 0xcL) != 0) {
                    if (focusedBoolean) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // focused ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = focusedBoolean
                        ? View.VISIBLE
                        : View.GONE;
            }
        }
        // View writes happen outside the lock and use the same masks, so a group whose bits were
        // clear keeps its current view state.
        if ((dirtyFlags & 0xcL) != 0) {
            this.container.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.label, focusedStringDefaultPayment);
            this.label.setTextColor(focusedViewDARKGRAYViewSECONDARY);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Label visibility comes from the 0xa group and text from the 0x9 group, so a hidden
            // label still gets new text whenever 0x1 is dirty.
            this.label.setVisibility(viewVISIBLEViewGONE1);
            ViewBindingAdapter.setBackground(this.frame,
                    checkedViewDRAWABLEBGPAYMENTSOURCEDISABLEDViewDRAWABLEBGPAYMENTSOURCEENABLED);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the three ids to their setters. An unknown id returns false and stores nothing. A
        // non-Boolean value fails the cast with ClassCastException, while null passes through to
        // the setter.
        boolean variableSet = true;
        if (69 == variableId) {
            setFocused((Boolean) variable);
        }
        else if (68 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (76 == variableId) {
            setActive((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in every mask (0x9, 0xa, 0xc), so the next executeBindings recomputes all
            // three groups from the current fields even if no setter ran.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * @param localFieldId The field identifier to examine
     * @param object       the object that has the field that changed
     * @param fieldId      The field identifier
     * @return true if the fieldId was handled
     */
    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        // The superclass is given a local field count of 0, so no observable field is registered
        // and there is never a change to handle.
        return false;
    }

    private PaymentSourceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is a LinearLayout, 2 a RelativeLayout, 3 a TextView and 4 the
        // MaskedPaymentCardView, passed in the superclass parameter order; slot 0, the root
        // LinearLayout, is kept here.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[1],
                (android.widget.TextView) bindings[3],
                (com.rennevo.util.ui.MaskedPaymentCardView) bindings[4],
                (android.widget.RelativeLayout) bindings[2]);
        this.container.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frame.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // rebind
        invalidateAll();
    }
}
