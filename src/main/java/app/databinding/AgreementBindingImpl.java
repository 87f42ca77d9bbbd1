/*
 * Binds an agreement layout whose FrameLayout root holds a title, a web-view container, an agree
 * button and a progress bar, and hands those four views to ButtonProgressBaseBinding. The views
 * are found once, at construction, through the id-to-slot map. The layout has no variables or
 * expressions, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import uk.co.patient.rennevo.R;

public class AgreementBindingImpl extends ButtonProgressBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_agreement_title, 1);
        sViewsWithIds.put(R.id.fragment_web_view_agreement, 2);
        sViewsWithIds.put(R.id.btn_terms_agree, 3);
        sViewsWithIds.put(R.id.pb_agreement, 4);
    }
    private final android.widget.FrameLayout mRoot;

    public AgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the button, container, progress bar and title in that order,
        // which is why the casts read slots 3, 2, 4 and 1. If the id map changes, these casts must
        // be checked again.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // The binding starts with one pending rebind, and hasPendingBindings stays true until
        // executeBindings clears the flag.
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
        boolean variableSet = false;
        return variableSet;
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
