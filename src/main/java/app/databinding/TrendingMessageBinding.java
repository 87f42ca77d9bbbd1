/*
 * Binds a trending message screen whose LinearLayout root holds a progress bar, a scroll view with
 * a card and message text, an account button and a skip text. No views are driven by variables, so
 * the binding's work ends at construction. mapBindings fills seven slots, six by id and the root
 * in slot 0 by tag, and the superclass receives the six child views. A single dirty bit set by
 * invalidateAll is cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TrendingMessageBinding extends ScrollCardBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    /**
     * The root is kept only in this class, because the superclass constructor receives just the
     * six children.
     */
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.pb_details, 1);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.sv_message_parent, 2);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.trending_card_view, 3);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.txt_message, 4);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.btn_go_to_account, 5);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.txt_skip_now, 6);
    }

    public TrendingMessageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private TrendingMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (Button) bindings[5],
                (ProgressBar) bindings[1],
                (ScrollView) bindings[2],
                (CardView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[6]);
        // Slot 0 is filled by mapBindings from the root's binding tag, which is cleared next.
        rootLayout = (LinearLayout) bindings[0];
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
        // Returns false for every id, since there are no variables to set.
        boolean variableSet = false;
        return variableSet;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock shared with invalidateAll, so hasPendingBindings reads
        // false after the pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
