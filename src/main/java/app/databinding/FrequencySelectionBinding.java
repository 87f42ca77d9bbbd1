/*
 * Binds a frequency selection screen whose layout has no data variables. The public constructor
 * lets ViewDataBinding.mapBindings walk the root view into a 16-slot array, and the private
 * constructor casts each slot into the views the ActivityHomeBinding superclass expects. Because
 * nothing is bound, executeBindings only clears dirtyFlags, setVariable rejects every id and
 * onFieldChange reports no change. invalidateAll and hasPendingBindings still track the flag so
 * the base class's rebind cycle completes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class FrequencySelectionBinding extends ActivityHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array; slot 0 is the root and is not
     * listed. Each slot number must match the cast in the private constructor: for example,
     * R.id.btn_set_frequency goes to slot 5, which is cast to Button.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.button_container, 2);
        sViewsWithIds.put(R.id.bottom_divider, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.btn_set_frequency, 5);
        sViewsWithIds.put(R.id.top_divider, 6);
        sViewsWithIds.put(R.id.svContent, 7);
        sViewsWithIds.put(R.id.contentContainer, 8);
        sViewsWithIds.put(com.dorsalin.sdk.R.id.title, 9);
        sViewsWithIds.put(R.id.rb_group_1, 10);
        sViewsWithIds.put(R.id.rb_daily_frequency, 11);
        sViewsWithIds.put(R.id.rb_group_2, 12);
        sViewsWithIds.put(R.id.rb_regular_frequency, 13);
        sViewsWithIds.put(R.id.rb_group_3, 14);
        sViewsWithIds.put(R.id.rb_specific_frequency, 15);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    private final CoordinatorLayout rootLayout;

    public FrequencySelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private FrequencySelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[3], (AppCompatImageView) bindings[1], (Button) bindings[5], (LinearLayout) bindings[2], (LinearLayout) bindings[8], (ProgressBar) bindings[4], (RadioButton) bindings[11], (FrameLayout) bindings[10], (FrameLayout) bindings[12], (FrameLayout) bindings[14], (RadioButton) bindings[13], (RadioButton) bindings[15], (NestedScrollView) bindings[7], (TextView) bindings[9], (View) bindings[6]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the root layout's tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules a rebind; executeBindings then resets the flags to
        // zero.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }
}
