/*
 * Binds a frame layout root and seven views with ids such as init_state, error_state and
 * btn_retry_initialization to the fields of DotLoaderBinding2, with no layout variables. The
 * constructor looks up eight slots, hands seven views to the superclass cast to their widget
 * types, keeps the root privately and requests a first rebind. Afterwards only the dirty flag
 * changes: invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class InitStateBindingImpl extends DotLoaderBinding2 {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each id its slot in the bindings array; slot 0 is the root, hence eight slots for
     * seven ids.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.init_state, 1);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.appCompatImageView, 2);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_title_init, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_init_last_sign_in, 4);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pb_init, 5);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.error_state, 6);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.btn_retry_initialization, 7);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public InitStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InitStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass argument order differs from slot order, so each cast must stay paired with
        // its slot index; for example slot 5 is the DotLoaderView and slot 7 the Button.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.rennevo.util.ui.DotLoaderView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.rennevo.util.ui.LatoBlackTextView) bindings[3]
            );
        // The root is kept in this class rather than passed to the superclass, and only its tag is
        // cleared here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // No variable id is handled, so every call returns false and stores nothing.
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
        // Nothing is bound from data, so clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
