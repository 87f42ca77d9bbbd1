/*
 * Binds a user id entry form: a toolbar, two validated text fields and a button, with no data
 * variables. The public constructor fills a five-slot array once through mapBindings, using
 * sViewsWithIds. The private constructor casts slots 1 to 4 into the superclass and keeps the
 * LinearLayout in slot 0 as its root. mDirtyFlags records only whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;

import uk.co.patient.rennevo.R;

public class UserIdEntryBinding extends ValidatedFormBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers follow the order of the puts: toolbar at 1 through btn_get_user_id at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et_practice_id, 2);
        sViewsWithIds.put(R.id.et_access_id, 3);
        sViewsWithIds.put(R.id.btn_get_user_id, 4);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is all a rebind does here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: this binding accepts no variable id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the initial -1 until executeBindings, and again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public UserIdEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UserIdEntryBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Slots go to the superclass in reverse, 4 down to 1; et_access_id (3) precedes
        // et_practice_id (2), and both are ValidatedEditTextView, so swapping them would compile
        // silently.
        super(bindingComponent, root
               , 0 
               , (Button) bindings[4]
               , (ValidatedEditTextView) bindings[3]
               , (ValidatedEditTextView) bindings[2]
               , (Toolbar) bindings[1]
            );
        // The root in slot 0 has its tag cleared, then setRootTag links this binding to it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
