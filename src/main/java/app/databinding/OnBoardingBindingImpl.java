/*
 * Attaches an onboarding layout with a view pager, a dot indicator, a next button, a previous text
 * and a progress bar to the OnboardingBinding base, which exposes them as fields. No variables
 * exist: setVariable rejects every id, invalidateAll sets the only dirty bit 0x1, and
 * executeBindings just clears it. The pager and buttons have to be driven by callers through the
 * base fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import uk.co.patient.rennevo.R;

public class OnBoardingBindingImpl extends OnboardingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the casts in the constructor below; slot 0 is the root.
        sViewsWithIds.put(R.id.vp_on_boarding, 1);
        sViewsWithIds.put(R.id.dot_indicator, 2);
        sViewsWithIds.put(R.id.btn_on_board_next, 3);
        sViewsWithIds.put(R.id.tv_on_board_previous, 4);
        sViewsWithIds.put(R.id.pb_on_board, 5);
    }
    // views
    private final ConstraintLayout rootLayout;

    public OnBoardingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OnBoardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: button 3, indicator
        // 2, progress 5, previous text 4, pager 1.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (WormDotsIndicator) bindings[2]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[4]
            , (ViewPager) bindings[1]
            );
        // The root is held privately, and its marker tag is cleared before setRootTag attaches
        // this binding to it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so a generic caller that sets a variable by id learns that this layout has
        // none.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true only from invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // No bound variables; a binding pass only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
