/*
 * Binds one String variable, title, into the body text view of a layout, and can also store a view
 * model. Setters and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, and writes the title only if the title
 * bit or the full-invalidate bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.appointment.RenriZaServiceDescriptionModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import uk.co.patient.rennevo.R;

public class ClosableMarkdownBinding extends InfoDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slots 0 and 1 are absent here, so
     * mapBindings finds those two views by tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4. Bit 2
     * means the title changed and bit 4 means rebind everything.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.top_divider, 3);
        sViewsWithIds.put(R.id.mark_down_parser, 4);
        sViewsWithIds.put(R.id.pc_link, 5);
        sViewsWithIds.put(R.id.ll_continue_container, 6);
        sViewsWithIds.put(R.id.btn_close, 7);
    }

    public ClosableMarkdownBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots, indexes 0 to 7, and 7 is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // Observers are notified under id 193, the same id that setVariable maps to this setter.
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        // Mask 6 covers bit 2 (title set) and bit 4 (invalidateAll). For example, setTitle alone
        // leaves the flags at 2, and 2 & 6 is nonzero, so the text is written.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (193 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void setViewModel(RenriZaServiceDescriptionModel viewModel) {
        this.viewModel = viewModel;
    }

    private ClosableMarkdownBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CoordinatorLayout) bindings[0],
                (Button) bindings[7],
                (AppCompatImageView) bindings[2],
                (LinearLayout) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (View) bindings[3],
                (TextView) bindings[1]);
        // These two views were found by tag, so their tags are cleared once the references are
        // held.
        this.rootLayout.setTag(null);
        this.bodyText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
