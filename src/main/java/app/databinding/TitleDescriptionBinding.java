/*
 * Attaches an inflated ConstraintLayout-rooted layout to ButtonsTextBinding; the layout has a
 * title, two description TextViews and a done button, and no variables are bound. mapBindings
 * fills a five-slot array from four id entries plus the root. The private constructor casts the
 * slots into the parent's order, and dirtyFlags only tracks whether a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class TitleDescriptionBinding extends ButtonsTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 0 is the root, so these ids take slots 1 to 4 and the size passed to mapBindings is
        // 5.
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_description, 2);
        viewIdMap.put(R.id.tv_description1, 3);
        viewIdMap.put(R.id.buttonDone, 4);
    }

    private final ConstraintLayout root;

    public TitleDescriptionBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewIdMap));
    }

    private TitleDescriptionBinding(DataBindingComponent component, View root, final Object[] bindings) {
        // The Button in slot 4 comes first because the parent takes it first. The tv_title view in
        // slot 1 is passed last.
        super(component, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The sibling bindings in this package report true for any id, but this one reports false,
     * telling the caller the variable was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // No variables are declared. Any id returns false.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
