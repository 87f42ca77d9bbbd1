/*
 * Binds a clinician filter row that has no variables. Its only work is setting a pink close icon
 * as the start drawable of the title text, on the first pass and again after each invalidateAll.
 * The root relative layout and the title are found by binding tag, while the description text is
 * found by its id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.adapters.TextViewBindings;

import androidx.appcompat.content.res.AppCompatResources;

import uk.co.patient.rennevo.R;

public class ClinicianFilterBinding extends RelativeTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the description view's id to slot 2 of the three-slot bindings array, so
        // mapBindings finds that view by id instead of by tag.
        sViewsWithIds.put(R.id.tv_select_clinician_filter_description, 2);
    }

    private long dirtyFlags = -1L;

    public ClinicianFilterBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 0x1, so the drawable is reloaded once per full refresh and
        // not on other passes.
        if ((dirtyFlags & 0x1L) != 0L) {
            // AppCompatResources loads the drawable through the title's own context, which also
            // handles vector drawables on older platform versions.
            TextViewBindings.setStartDrawable(this.textTitle, AppCompatResources.getDrawable(this.textTitle.getContext(), R.drawable.ic_close_pink));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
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
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ClinicianFilterBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the two views found by tag have their tags cleared; the description was found by
        // id.
        this.layoutRoot.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
