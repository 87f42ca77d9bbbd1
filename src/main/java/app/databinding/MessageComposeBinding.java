/*
 * Binds a message compose form with no bound variables, handing its send button, subject and
 * message fields, recipients spinner and related views to FormBinding2. The constructor maps the
 * views, stores the root and calls invalidateAll. The scheduled executeBindings only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;

import uk.co.patient.rennevo.R;

public class MessageComposeBinding extends FormBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;


    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public MessageComposeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine slots: slot 0 is the root, and slots 1 to 8 are the views whose ids sViewsWithIds
        // maps to them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }


    private MessageComposeBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots are passed in FormBinding2's parameter order, not index order. For example, the
        // button from slot 3 comes first and the title from slot 1 comes later. The two
        // ValidatedEditTextView arguments share a type, so swapping them would still compile.
        super(bindingComponent, view, 0
                , (Button) objects[3]
                , (ValidatedEditTextView) objects[8]
                , (ValidatedEditTextView) objects[7]
                , (CardView) objects[4]
                , (Spinner) objects[5]
                , (TextView) objects[6]
                , (TextView) objects[1]
                , (LinearLayout) objects[2]
        );
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Before this runs, dirtyFlags is -1. Afterwards, one bit keeps hasPendingBindings
            // true until executeBindings sets it to zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variables exist, so every id is rejected.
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
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.vg_button, 2);
        sViewsWithIds.put(R.id.btn_send_message, 3);
        sViewsWithIds.put(R.id.non_urgent_warning_container, 4);
        sViewsWithIds.put(R.id.recipients_spinner, 5);
        sViewsWithIds.put(R.id.tv_recipients_validation, 6);
        sViewsWithIds.put(R.id.et_subject, 7);
        sViewsWithIds.put(R.id.et_message, 8);
    }
}
