/*
 * Binds a fingerprint result layout with no bound variables, passing its title, message and two
 * status text views to TextPairBinding. Construction maps the views, stores the root and calls
 * invalidateAll, whose scheduled executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsalin.sdk.R;

public class FingerprintResultBinding extends TextPairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;


    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public FingerprintResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots: slot 0 is the root, and slots 1 to 4 are filled from the views whose ids
        // appear in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }


    private FingerprintResultBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots are passed out of index order, 2 before 1 and 4 before 3, so the order here must
        // match TextPairBinding's parameter list rather than the slot numbers.
        super(bindingComponent, view, 0
                , (TextView) objects[2]
                , (TextView) objects[1]
                , (AppCompatTextView) objects[4]
                , (AppCompatTextView) objects[3]
        );
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough to keep hasPendingBindings true until the pass runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }



    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        // These two ids come from a different R class than the title and message ids above, so
        // each resource set must define its own ids.
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_finger_print_rejected, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_finger_print_accepted, 4);
    }
}
