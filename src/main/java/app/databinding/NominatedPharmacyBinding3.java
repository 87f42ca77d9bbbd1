/*
 * Binds a layout with an action button, container, card, pharmacy view, loader and message text,
 * plus a nested home_section_no_value include that is passed to the parent as a
 * NoValueSectionModel. It declares no variables and observes no fields, so its own state is one
 * dirty flag. invalidateAll, hasPendingBindings and executeBindings each also act on the inherited
 * model binding, so that binding is refreshed along with the outer one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.rennevo.base.view.NominatedPharmacyView;
import uk.co.patient.rennevo.R;

public class NominatedPharmacyBinding3 extends NominatedPharmacyBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: slot 0 is the root, slot 2 is filled by the include, and the id map below
        // fills the rest.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The view in slot 0 (the root) carries one include, placed in slot 2 and inflated from
        // home_section_no_value.
        sIncludes.setIncludes(0, new String[] {"home_section_no_value"}, new int[] {2}, new int[] {R.layout.home_section_no_value});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.pharmacy_view, 5);
        sViewsWithIds.put(R.id.loader, 6);
        sViewsWithIds.put(R.id.messageText, 7);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1;

    public NominatedPharmacyBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NominatedPharmacyBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (NoValueSectionModel) bindings[2]
            , (LinearLayout) bindings[3]
            , (CardView) bindings[4]
            , (NominatedPharmacyView) bindings[5]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Without this call, the nested binding would keep its old state after a full invalidate.
        model.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The outer flag is clear, so pending work can only come from the nested binding.
        return model.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the nested binding runs, so an invalidateAll that arrives during
            // execution is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(model);
    }
}
