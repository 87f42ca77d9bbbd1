/*
 * Binds a personal details form whose single variable, a nullable Boolean for showing a migration
 * message, controls the continue button's background and clickability. setShowMigrationMessage, or
 * setVariable with id 93, stores the value, sets dirty bit 1, notifies listeners and requests a
 * rebind; invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock and,
 * if either bit is set, picks the disabled or normal round drawable. It makes the button clickable
 * only when the message is hidden. The constructors map the root into a 9-slot array and hand the
 * views to MigrationFormBinding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevo.profile.widget.MigrationMessageView;
import com.rennevo.validation.widget.ValidatedDatePickerView;
import com.rennevo.validation.widget.ValidatedEditTextView;

import uk.co.patient.rennevo.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

public class PersonalDetailsBinding2 extends MigrationFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0, the root layout, and slot 1, the continue button, are absent here; the listed ids
     * fill slots 2 to 8, matching the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_divider, 2);
        sViewsWithIds.put(R.id.sv_personal_details, 3);
        sViewsWithIds.put(R.id.warning_msg_pfs_tpp_flow, 4);
        sViewsWithIds.put(R.id.tv_your_last_name_label, 5);
        sViewsWithIds.put(R.id.vet_last_name, 6);
        sViewsWithIds.put(R.id.tv_birth_date_label, 7);
        sViewsWithIds.put(R.id.vdp_calendar, 8);
    }

    /**
     * Bit 1 marks a new showMigrationMessage value and bit 2 a full invalidation; executeBindings
     * acts when either is set.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public PersonalDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setShowMigrationMessage(@Nullable Boolean showMigrationMessage) {
        this.mShowMigrationMessage = showMigrationMessage;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing under the same lock means a setter call made during binding
            // sets a fresh bit and requests another pass rather than being lost.
            this.dirtyFlags = 0L;
        }
        Boolean showMigrationMessage = this.mShowMigrationMessage;
        Drawable draw1 = null;
        boolean bInvert = false;
        long orLong = dirtyFlags & 3L;
        // Worked example: after only the constructor the flags are 2, so 2 & 3 is nonzero; a null
        // value unboxes to false, giving bg_pink_round and a clickable button. Setting true gives
        // bg_pink_disabled_round and a button that cannot be clicked.
        if (orLong != 0L) {
            boolean bShowMigrationMessage = safeUnbox(showMigrationMessage);
            if (orLong != 0L) {
                dirtyFlags |= ((bShowMigrationMessage) ? 8L : 4L);
            }

            bInvert = !bShowMigrationMessage;

            draw1 = AppCompatResources.getDrawable((bShowMigrationMessage) ? this.btnContinue.getContext() : this.btnContinue.getContext(), (bShowMigrationMessage) ? R.drawable.bg_pink_disabled_round : R.drawable.bg_pink_round);
            bInvert = safeUnbox(bInvert);
        }
        if ((dirtyFlags & 3L) != 0L) {
            ViewBindingAdapter.setBackground(this.btnContinue, draw1);
            this.btnContinue.setClickable(bInvert);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (93 == variableId) {
            setShowMigrationMessage((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private PersonalDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[2], (Button) bindings[1], (ScrollView) bindings[3], (TextView) bindings[7], (TextView) bindings[5], (ValidatedDatePickerView) bindings[8], (ValidatedEditTextView) bindings[6], (MigrationMessageView) bindings[4]);
        this.btnContinue.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }
}
