/*
 * Toggles part of a registration-complete panel with one Boolean. When the value is true,
 * llDetails and tvAmountDueV are hidden; when it is false or null, both are shown. setExpanded
 * stores the value, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2, and
 * executeBindings acts on either bit. The other views go straight to the superclass and are not
 * touched here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class RegistrationCompleteBinding extends ButtonPanelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout rootLayout;
    /**
     * Bit 0x1 marks a new isExpanded value and 0x2 a full rebind. Starting at -1 makes
     * hasPendingBindings report true until the first bind.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ll_registration_complete_header, 3);
        sViewsWithIds.put(R.id.change_gp_close, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.change_Gp_New_Linked_Practice_Info, 6);
        sViewsWithIds.put(R.id.tv_message_two, 7);
        sViewsWithIds.put(R.id.vg_button_next_container, 8);
        sViewsWithIds.put(R.id.vg_button_done, 9);
        sViewsWithIds.put(R.id.divider_button, 10);
        sViewsWithIds.put(R.id.btn_okay, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
    }

    public RegistrationCompleteBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void setExpanded(@Nullable Boolean value) {
        this.isExpanded = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int isExpandedViewGONEVISIBLE;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean isExpanded = this.isExpanded;
        if (((dirtyFlags & 0x3L) != 0)) {
            // safeUnbox turns null into false, so an unset value shows both views. Tracing
            // setExpanded(true): the flags hold 0x1, 0x1 & 0x3 is non-zero, expanded is true, and
            // the visibility is GONE.
            boolean expanded = safeUnbox(isExpanded);
            if (expanded) {
                if (((dirtyFlags & 0x3L) != 0)) {
                    dirtyFlags |= 0x8L;
                }
                isExpandedViewGONEVISIBLE = View.GONE;
            } else {
                if (((dirtyFlags & 0x3L) != 0)) {
                    dirtyFlags |= 0x4L;
                }
                isExpandedViewGONEVISIBLE = View.VISIBLE;
            }
        } else {
            // Reached only when neither bit is set. The write block below is then skipped too, so
            // this VISIBLE never reaches a view.
            isExpandedViewGONEVISIBLE = View.VISIBLE;
        }
        if (((dirtyFlags & 0x3L) != 0)) {
            // Both views take the same computed value, so this binding cannot show one while
            // hiding the other.
            this.llDetails.setVisibility(isExpandedViewGONEVISIBLE);
            this.tvAmountDueV.setVisibility(isExpandedViewGONEVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 101 is the expanded-flag id, the same one setExpanded announces. Other ids return false,
        // and a non-Boolean value for id 101 throws ClassCastException.
        if (101 == variableId) {
            setExpanded((Boolean) variable);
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 still passes the 0x3 mask, so a full rebind recomputes visibility from the
            // current isExpanded value.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private RegistrationCompleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slots 1 and 2 have no id entry and are found through binding tags; the others come from
        // the id map.
        super(bindingComponent, root, 0
                , (Button) bindings[11]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[6]
                , (View) bindings[5]
                , (View) bindings[10]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (ProgressBar) bindings[12]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[8]
        );
        this.llDetails.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAmountDueV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
