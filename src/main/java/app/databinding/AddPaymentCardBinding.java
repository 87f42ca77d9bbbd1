/*
 * Binds the add-payment-card layout. The constructor maps the inflated views into ten slots and
 * passes them to PaymentCardBinding. A single Boolean variable then controls the visibility of the
 * layout view. setEnabled, called directly or through setVariable with id 197, stores the value,
 * sets dirty bit 1 and requests a rebind. executeBindings takes and clears the dirty bits under
 * the lock, then applies the visibility. invalidateAll sets bit 2, so the first pass after
 * construction applies the value even if no setter has been called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.view.CardMultilineWidget;

import uk.co.patient.rennevo.R;

public class AddPaymentCardBinding extends PaymentCardBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives each layout id that has no binding expression its slot in the array that mapBindings
     * builds; slot 0 holds the root, and slot 1, which is cast to this.layout below, has no entry
     * here.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 marks a changed Boolean and bit 2 marks a full rebind; executeBindings tests both at
     * once with the mask 3.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.top_divider, 3);
        viewsWithIds.put(R.id.pb_add_payment, 4);
        viewsWithIds.put(R.id.add_card_widget, 5);
        viewsWithIds.put(R.id.save_card_switch, 6);
        viewsWithIds.put(R.id.secured_note_container, 7);
        viewsWithIds.put(R.id.settings_im_vw, 8);
        viewsWithIds.put(R.id.continue_btn, 9);
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        // The lock guards dirtyFlags, which executeBindings reads and resets while holding the
        // same monitor.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(197);
        // Schedules executeBindings instead of running it now, so several setter calls made before
        // the next pass are applied together.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean disabled;
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits, and those stay pending for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean value = this.enabled;
        boolean valueFlag = (3 & dirtyFlags) != 0;
        if (valueFlag) {
            // safeUnbox maps null to false. Example: true gives GONE, while false or null gives
            // VISIBLE.
            disabled = ViewDataBinding.safeUnbox(value);
            if (valueFlag) {
                dirtyFlags |= disabled ? 8L : 4L;
            }
        } else {
            disabled = false;
        }
        // the layout is hidden (GONE) while the bound flag is true
        int booleanLayout = (3 & dirtyFlags) != 0 ? disabled ? View.GONE : View.VISIBLE : 0;
        // With neither bit 1 nor bit 2 set, the view keeps its current visibility and the 0
        // computed above is never applied.
        if ((dirtyFlags & 3) != 0) {
            this.layout.setVisibility(booleanLayout);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 197 is accepted; any other id leaves the state unchanged and returns false.
        if (197 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public AddPaymentCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 10 slots, indices 0 to 9, so the count must stay above the largest
        // index in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private AddPaymentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardMultilineWidget) bindings[5], (Button) bindings[9], (ProgressBar) bindings[4], (SwitchCompat) bindings[6], (RelativeLayout) bindings[1], (RelativeLayout) bindings[7], (AppCompatImageView) bindings[8], (View) bindings[3], (TextView) bindings[2]);
        // All bits start set, but invalidateAll at the end of this constructor narrows them to bit
        // 2.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the mapping tags on the root and on the bound layout view once the slots are
        // filled; setRootTag then ties the root to this binding.
        constraintLayout.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed, so any pending bit 1 is replaced; bit 2
            // alone still passes the mask 3 and reapplies the value.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
