/*
 * Binds a study description screen that has no data variables. The public constructor maps the
 * root into an 11-slot array, and the private one casts each slot into the views
 * FragmentArticleBinding expects. executeBindings only clears dirtyFlags, and invalidateAll sets a
 * single bit and requests a rebind, so hasPendingBindings is true from construction until the
 * first binding pass. setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class StudyDescriptionBinding extends FragmentArticleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the casts in the private constructor. For example,
     * R.id.description fills slot 10, cast to TextView; slot 0 is the root CoordinatorLayout and
     * is not listed.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.button_container, 2);
        sViewsWithIds.put(R.id.bottom_divider, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.btn_access_study, 5);
        sViewsWithIds.put(R.id.top_divider, 6);
        sViewsWithIds.put(R.id.svContent, 7);
        sViewsWithIds.put(R.id.contentContainer, 8);
        sViewsWithIds.put(com.dorsalin.sdk.R.id.title, 9);
        sViewsWithIds.put(R.id.description, 10);
    }

    private long dirtyFlags = -1L;
    private final CoordinatorLayout rootLayout;

    public StudyDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
            // Any nonzero value works, since hasPendingBindings only tests for zero and
            // executeBindings ignores which bit is set.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private StudyDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[3], (Button) bindings[5], (LinearLayout) bindings[2], (AppCompatImageView) bindings[1], (LinearLayout) bindings[8], (TextView) bindings[10], (ProgressBar) bindings[4], (NestedScrollView) bindings[7], (TextView) bindings[9], (View) bindings[6]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
