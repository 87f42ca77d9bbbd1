/*
 * Binds a toggle row, a content label, a switch and a bottom divider inside a LinearLayout
 * container, with no layout variables, so each binding pass only clears the dirty flag. The
 * constructor maps four slots and passes them to the parent in its parameter order, which differs
 * from slot order. It then clears the container's binding tag and invalidates, so a first pass is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class ToggleSwitchBinding extends ToggleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Child views found by id take slots 1 to 3; slot 0, the container, comes from its binding
        // tag.
        viewsWithIds.put(R.id.tv_toggle_content, 1);
        viewsWithIds.put(R.id.switch_toggle, 2);
        viewsWithIds.put(R.id.bottom_divider, 3);
    }

    private long mDirtyFlags = -1L;

    public ToggleSwitchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 is the slot count, covering indices 0 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private ToggleSwitchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (View) bindings[3]
                , (LinearLayout) bindings[0]
                , (SwitchCompat) bindings[2]
                , (TextView) bindings[1]
        );
        // Only the container was tagged, so it is the only view whose tag needs clearing.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 marks the binding dirty; hasPendingBindings reports true until executeBindings
            // resets the flag to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
