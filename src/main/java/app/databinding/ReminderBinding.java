/*
 * Binds a reminder screen that has no layout variables: a coordinator root plus eleven views found
 * by id, among them a recycler view, a nested scroll view, a progress bar, a button and an image
 * view. The class locates these views once, passes them to the superclass, and runs an empty
 * binding pass after each invalidateAll, which serves only to clear the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class ReminderBinding extends RecyclerScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        // Every view except the root is found by id and placed in slots 1 to 11; the root takes
        // slot 0 through its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.button_container, 2);
        sViewsWithIds.put(R.id.bottom_divider, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.btn_close_reminder, 5);
        sViewsWithIds.put(R.id.top_divider, 6);
        sViewsWithIds.put(R.id.svContent, 7);
        sViewsWithIds.put(R.id.contentContainer, 8);
        sViewsWithIds.put(R.id.tv_time_title, 9);
        sViewsWithIds.put(R.id.tv_medication_count, 10);
        sViewsWithIds.put(R.id.rv_reminder_drug, 11);
    }

    public ReminderBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Twelve slots: the root plus the eleven mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, includes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flags.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout's variables are set through the typed setters; no BR ids exist.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between construction or invalidateAll and the next pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the refresh touches no view.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ReminderBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The views are passed by position, so this order must match the superclass constructor's
        // parameters; slots 3 and 6 are passed as plain View instances.
        super(component, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // The root is kept in a private field, and it is the only view whose tag is cleared,
        // because the others were found by id.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this always reports no change.
        return false;
    }
}
