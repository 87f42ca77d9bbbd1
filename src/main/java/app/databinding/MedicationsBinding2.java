/*
 * Binds a list layout with a footer, an empty state and an included medical records message card,
 * and passes eight slots to AppointmentListBinding. Its own dirty bit carries no data. Its work is
 * keeping the card binding, held as summaryView, in step: invalidation cascades to the card,
 * pending state includes the card's, and each pass runs the card's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import uk.co.patient.rennevo.R;

public class MedicationsBinding2 extends AppointmentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root at slot 0 includes card_medical_records_message, and that binding is stored in
        // slot 5 of the 9-slot array.
        sIncludes.setIncludes(0, new String[] {"card_medical_records_message"}, new int[] {5}, new int[] {R.layout.card_medical_records_message});
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is skipped here because the include fills it. The ids cover slots 1 to 4 and 6 to
        // 8.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.action_button, 2);
        sViewsWithIds.put(R.id.footer_layout, 3);
        sViewsWithIds.put(R.id.empty_state_layout, 4);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.slot_list, 7);
        sViewsWithIds.put(R.id.empty_message, 8);
    }

    private long mDirtyFlags = -1;

    public MedicationsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MedicationsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (Button) bindings[2]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (CardBinding2) bindings[5]
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Re-marks the card too, so a full invalidation reaches its views.
        summaryView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending while the card still has work, even when this binding's own bit is
        // clear.
        if (summaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Executes the card's pending bindings after this binding's own bit is cleared, within the
        // same pass.
        executeBindingsOn(summaryView);
    }
}
