/*
 * Concrete binding for a fingerprint prompt layout with icons, a user name, title, description, a
 * call-to-action container and a remind-later button. mapBindings fills a ten-slot array, the
 * constructor casts the slots in the parent ProgressButtonBinding's parameter order, and the
 * binding stores itself on the root. The layout has no variables, so setVariable rejects every id
 * and executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class FingerprintPromptBinding extends ProgressButtonBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the root; the nine ids fill slots 1 to 9, matching the size 10 passed to
     * mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ic_nhs_providing_services, 1);
        viewIdMap.put(R.id.iv_pa_icon, 2);
        viewIdMap.put(R.id.tv_username, 3);
        viewIdMap.put(R.id.progressBar, 4);
        viewIdMap.put(R.id.iv_fingerprint, 5);
        viewIdMap.put(R.id.tv_title, 6);
        viewIdMap.put(R.id.tv_description, 7);
        viewIdMap.put(R.id.buttonCta, 8);
        viewIdMap.put(R.id.btn_remindLater, 9);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public FingerprintPromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding. mapBindings(bindingComponent, view, 10,
                includes, viewIdMap));
    }
    private FingerprintPromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: slot 9, the remind-later
        // button, comes first, then slot 8, the call-to-action container, and the three text views
        // run 7, 6, 3.
        super(
                bindingComponent, view, 0, (android.widget.Button) bindings[9]
                , (android.widget.LinearLayout) bindings[8]

                , (android.widget.ImageView) bindings[1]

                , (android.widget.ImageView) bindings[5]

                , (android.widget.ImageView) bindings[2]

                , (android.widget.ProgressBar) bindings[4]

                , (android.widget.TextView) bindings[7]

                , (android.widget.TextView) bindings[6]

                , (android.widget.TextView) bindings[3]


        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        // Replaces the -1 default with 1 and schedules the first rebind.
        invalidateAll();
    
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through this method.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    
    }
}
