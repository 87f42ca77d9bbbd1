/*
 * Attaches a profile settings layout with eleven views that have ids (header, avatar and name
 * texts, linked-user texts, a features list and its loader, and an about section) to the
 * ListScreenBinding4 base. Nothing is bound, so a pass only clears the single dirty bit 0x1 set by
 * invalidateAll, and setVariable rejects every id. Screens fill these views themselves through the
 * base fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.patient.rennevo.R;

public class ProfileSettingsBindingImpl extends ListScreenBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 hold the views with ids; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_header, 1);
        sViewsWithIds.put(R.id.tv_avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_open_profile, 4);
        sViewsWithIds.put(R.id.pb_options, 5);
        sViewsWithIds.put(R.id.section_practice_and_linked_users, 6);
        sViewsWithIds.put(R.id.tv_num_linked_users, 7);
        sViewsWithIds.put(R.id.tv_switch_user, 8);
        sViewsWithIds.put(R.id.features_container, 9);
        sViewsWithIds.put(R.id.rv_features, 10);
        sViewsWithIds.put(R.id.section_about, 11);
    }
    // views
    private final LinearLayout rootLayout;

    public ProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root plus eleven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order differs from slot order. It starts with the features
        // container (9), loader (5) and list (10), then the about section (11), so each cast must
        // stay with its slot.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (ProgressBar) bindings[5]
            , (RecyclerView) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        // The root is kept privately; only the views with ids reach the base class.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Any variable id returns false here.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only from invalidateAll until the following pass, because no setter sets a bit.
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

    // No bound variables; a binding pass only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
