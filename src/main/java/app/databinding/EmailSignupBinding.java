/*
 * Binds an email sign-up layout with a close image, title, description, validated email field and
 * button, none of them driven by binding expressions. The constructor maps six slots, passes slots
 * 1 to 5 to the superclass and keeps slot 0, the ConstraintLayout root, for itself. invalidateAll
 * then marks one dirty bit that executeBindings simply clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;

public class EmailSignupBinding extends ValidatedInputBinding2 {
    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * The root is held only here because the superclass takes just the five child views.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.img_close, 1);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.textViewTitle, 2);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.textViewDescription, 3);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.editTextEmail, 4);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.button, 5);
    }

    public EmailSignupBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private EmailSignupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (Button) bindings[5],
                (ValidatedEditTextView) bindings[4],
                (AppCompatImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        // Slot 0 is not in VIEW_IDS; mapBindings places the root there, and its binding tag is
        // cleared next.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings pass, because invalidateAll
        // leaves bit 1 set.
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
