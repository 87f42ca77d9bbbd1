/*
 * Binds a vaccinations list screen that has no variables; it only holds views and drives one
 * included message card. The public constructor maps 18 slots. The private one hands them to
 * ListScreenBinding, links the included binding as a child and schedules a first pass. Each pass
 * only clears the dirty bits and runs the included binding's pending bindings, so no view of this
 * layout is written during binding. A change reported by the included binding marks bit 0x1 and
 * leads to another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class VaccinationsBinding extends ListScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    static {
        // The view in slot 1 holds one include of the medical records message card; that binding
        // lands in slot 2 and reaches the superclass as CardBinding2.
        includes = new ViewDataBinding.IncludedLayouts(18);
        includes.setIncludes(1, new String[]{"card_medical_records_message"}, new int[]{2}, new int[]{uk.co.patient.rennevo.R.layout.card_medical_records_message});
    }

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Id-mapped views take slots 3 to 17; slots 0 and 1 are not listed, so they come from
        // tagged views, and slot 2 is the include.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(uk.co.patient.rennevo.R.id.text_screen_title, 3);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.divider_title, 4);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.text_list_title, 5);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.divider_list_title, 6);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.scroll_view, 7);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.section_vaccination_load_progress, 8);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.medicationCard, 9);
        viewsWithIds.put(com.dorsalin.sdk.R.id.title, 10);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.pb_vaccination, 11);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_vaccination_error, 12);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.section_vaccinations, 13);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.rv_content, 14);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_no_content_container, 15);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_no_content, 16);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.pb_content, 17);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public VaccinationsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    private VaccinationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the superclass as a LinearLayout while slot 1 becomes rootLayout below;
        // both are LinearLayouts, so swapping the indexes would still compile but misplace the
        // views.
        super(bindingComponent, root, 1
                , (View) bindings[6]
                , (View) bindings[4]
                , (CardBinding2) bindings[2]
                , (CardView) bindings[9]
                , (ProgressBar) bindings[17]
                , (ProgressBar) bindings[11]
                , (RecyclerView) bindings[14]
                , (LinearLayout) bindings[0]
                , (NestedScrollView) bindings[7]
                , (LinearLayout) bindings[8]
                , (FrameLayout) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[12]
        );
        // views
        this.rootLayout = (LinearLayout) bindings[1];
        // Clears the tag matched on slot 1 before the header layout's tag is cleared too, then the
        // root view gets this binding and invalidateAll schedules the first pass.
        this.rootLayout.setTag(null);
        // Links the included binding as a child of this one, so its rebinds run through this
        // binding.
        setContainedBinding(this.includedLayout);
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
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
        // A pending pass in the included card keeps this binding reporting pending work.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for everything; the include is invalidated too, so its views are
            // fully rebound on the next pass.
            dirtyFlags = 2;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because no view here depends on them; only the
        // include has work to do.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((CardBinding2) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true, which asks for a rebind that runs the
     * include's pass; other ids are ignored.
     */
    private boolean onItemChanged(CardBinding2 ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
