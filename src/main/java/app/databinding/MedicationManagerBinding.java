/*
 * Connects an inflated layout with an image view, a button, scrolling content and text views to
 * the typed view fields of its superclass. mapBindings fills an 11-slot array, the private
 * constructor casts the slots into the superclass in its parameter order, and the root gets this
 * binding as its tag. With no variables or observed fields, a binding pass only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MedicationManagerBinding extends ImageGalleryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.btn_close, 1);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.button_container, 2);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.bottom_divider, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.progressBar, 4);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.btn_turn_on_medication_manager, 5);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.top_divider, 6);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.svContent, 7);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.contentContainer, 8);
        // This id comes from a different R class than the others, so the layout must use that
        // exact id for slot 9 to be filled.
        sViewsWithIds.put(com.dorsalin.sdk.R.id.title, 9);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.description, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public MedicationManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MedicationManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by the superclass parameters, so slot 3 comes first; changing a
        // cast type or slot without the matching parameter breaks construction with a
        // ClassCastException or fills the wrong field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            );
        // Slot 0 holds the root, here a CoordinatorLayout; the cast fails if the layout's outer
        // element changes type.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass, since the layout binds no
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
