/*
 * Connects an SMS code verification layout of six views to the fields of ConfirmationFormBinding.
 * The public constructor maps the inflated tree into a six-slot array. The private constructor
 * passes five views to the superclass, keeps the LinearLayout from slot 0 itself, ties the root
 * and requests a first pass. With no variables and no observed fields, dirtyFlags is the only
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.rennevo.validation.widget.ValidatedEditTextView;

import uk.co.patient.rennevo.R;

/**
 * Has no bound variables, so executeBindings() only clears dirtyFlags.
 */
public class SmsCodeVerificationBinding extends ConfirmationFormBinding {

    private static final ViewDataBinding.IncludedLayouts includes =
            null;
    /**
     * Maps view ids to slots 1 to 5; slot 0, kept in rootLayout, has no entry.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_sent_sms, 1);
        viewsWithIds.put(R.id.vet_code, 2);
        viewsWithIds.put(R.id.progress_bar, 3);
        viewsWithIds.put(R.id.bt_next, 4);
        viewsWithIds.put(R.id.tv_send_sms_again, 5);
    }

    private final LinearLayout rootLayout;
    /**
     * -1L keeps hasPendingBindings() true until executeBindings() first runs.
     */
    private long dirtyFlags = -1L;

    public SmsCodeVerificationBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots cover indices 0 through 5, the highest index in viewsWithIds being 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no field is observed and no
        // change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is recognised, so every call returns false and the value is dropped.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending work until executeBindings() clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private SmsCodeVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 are cast and passed in the superclass parameter order; slot 0 stays in this
        // class.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (ValidatedEditTextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared after rootLayout is assigned and before setRootTag(root) is called.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last, after rootLayout is assigned and setRootTag(root) is done.
        invalidateAll();
    }
}
