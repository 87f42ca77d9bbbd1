/*
 * Binds the accounts screen's layout, which holds no variables and watches no fields. The
 * constructor resolves fourteen view slots from the root through mapBindings, hands thirteen of
 * them to the MigrationMessagesBinding parent and keeps the root LinearLayout itself. The only
 * dirty state is one bit, set by invalidateAll. The first executeBindings after construction, or
 * after any later invalidateAll, fills the two migration message views with fixed string
 * resources. Passes at other times find the bit clear and bind nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.profile.widget.MigrationMessageView;

import uk.co.patient.rennevo.R;

public class AccountsBinding extends MigrationMessagesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the array that mapBindings returns, and the constructor reads
     * views back by these slot numbers, so a slot changed here must change there too. Slots 0, 1
     * and 2 have no entry here.
     */
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x1
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public AccountsBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen is the array size and must be greater than the highest slot used, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_user, 3);
        sViewsWithIds.put(R.id.tv_avatar, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_account_details, 6);
        sViewsWithIds.put(R.id.tv_restricted_user, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.tv_linked_message, 9);
        sViewsWithIds.put(R.id.accounts_section, 10);
        sViewsWithIds.put(R.id.rv_accounts, 11);
        sViewsWithIds.put(R.id.rv_about_options, 12);
        sViewsWithIds.put(R.id.btn_log_out, 13);
    }


    private AccountsBinding(DataBindingComponent bindingComponent,
                            View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[10]
                , (Button) bindings[13]
                , (ProgressBar) bindings[8]
                , (RecyclerView) bindings[12]
                , (RecyclerView) bindings[11]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (MigrationMessageView) bindings[1]
                , (MigrationMessageView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.migrationMessage1.setTag(null);
        this.migrationMessage2.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so that the first pass applies the string resources to the migration views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, and every call returns false to tell the caller the value
        // was not used.
        boolean variableSet = false;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists that could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock that writers use, so a bit set during
        // binding survives for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so these fixed texts are applied once per invalidation. The
        // first message view gets only a title, and the second gets a message, button text and a
        // title.
        if ((dirtyFlags & 0x1L) != 0) {
            com.rennevo.profile.widget.MigrationMessageView.bindTitle(this.migrationMessage1, migrationMessage1.getResources().getString(R.string.text_home_migration_email_title));
            com.rennevo.profile.widget.MigrationMessageView.bindMessage(this.migrationMessage2, migrationMessage2.getResources().getString(R.string.text_home_migration_phone_message));
            com.rennevo.profile.widget.MigrationMessageView.bindMigrationButtonText(this.migrationMessage2, migrationMessage2.getResources().getString(R.string.text_home_migration_phone_button));
            com.rennevo.profile.widget.MigrationMessageView.bindTitle(this.migrationMessage2, migrationMessage2.getResources().getString(R.string.text_home_migration_phone_title));
        }
    }
}
