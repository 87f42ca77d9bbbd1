/*
 * Gives a flow-choice dialog typed access to its thirteen views without binding any data to them.
 * The layout has no variables, so setVariable rejects every id and executeBindings only clears the
 * dirty flags. mapBindings finds each view by id, and the private constructor hands them to the
 * superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.rennevo.util.ui.MerriWeatherFontTextView;
import uk.co.patient.rennevo.R;

public class FlowDialogBinding extends ButtonBarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, and invalidateAll then sets 0x2. Either way, hasPendingBindings stays true
     * until the first executeBindings resets the flags to 0.
     */
    private long dirtyFlags = -1;

    static {
        // All thirteen non-root views are listed here, so mapBindings finds every one by id.
        sViewsWithIds.put(R.id.title_container, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.popup_space, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.layout_flujab_dialog_parent, 7);
        sViewsWithIds.put(R.id.tv_flujab_message, 8);
        sViewsWithIds.put(R.id.layout_group_one, 9);
        sViewsWithIds.put(R.id.btn_market_place_type, 10);
        sViewsWithIds.put(R.id.btn_gp_flow_type, 11);
        sViewsWithIds.put(R.id.btn_subscribe_type, 12);
        sViewsWithIds.put(R.id.btn_home_flow_type, 13);
    }

    public FlowDialogBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views, so a bind only clears the flags, which lets
        // hasPendingBindings return false afterward.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variable ids, so every id is rejected and nothing is stored.
        boolean variableSet = false;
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private FlowDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slots are cast in the superclass's parameter order. For example, slot 3, mapped from
        // R.id.btn_close, goes first as an AppCompatImageView; a type mismatch throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (Button) bindings[11]
                , (Button) bindings[13]
                , (Button) bindings[10]
                , (Button) bindings[12]
                , (View) bindings[6]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[9]
                , (Space) bindings[4]
                , (ProgressBar) bindings[5]
                , (LinearLayout) bindings[1]
                , (MerriWeatherFontTextView) bindings[8]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root needs its tag cleared here, because every other view was found by id.
        setRootTag(root);
        invalidateAll();
    }
}
