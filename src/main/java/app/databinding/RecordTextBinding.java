/*
 * Binds a Question record into a single TextView that is the layout root. setRecord stores the
 * record, marks bit 1 dirty and requests a rebind. executeBindings then formats position, prompt,
 * answer and hint with text_record_view_format and sets the result. invalidateAll marks bit 2, so
 * a new record and a full invalidation both pass the same 3L mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.booking3.Question;
import uk.co.patient.rennevo.R;

public class RecordTextBinding extends BaseRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView mboundView0;
    /**
     * Starts with all bits set, so a pending bind is reported before the first pass. Bit 1 means
     * the record changed; bit 2 means everything is invalid.
     */
    private long mDirtyFlags = -1L;

    public RecordTextBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    public void setRecord(@Nullable Question record) {
        this.record = record;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Raises the same id that setVariable routes to setRecord, so observers of this property
        // are told before the rebind runs.
        this.notifyPropertyChanged(185);
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are read and cleared under the lock. A setRecord arriving mid-bind therefore
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Question record = this.record;
        String text = null;
        long recordChanged = dirtyFlags & 3L;
        if (recordChanged != 0L) {
            int position = 0;
            String prompt = null;
            String hint = null;
            String answer = null;
            // With no record, the text is still formatted, using position 0 and null for the three
            // strings.
            if (record != null) {
                position = record.getPosition();

                prompt = record.getPrompt();
                hint = record.getHint();
                answer = record.getAnswer();
            }

            // Argument order is position, prompt, answer, hint, which differs from the fetch order
            // above.
            text = this.mboundView0.getResources().getString(R.string.text_record_view_format, position, prompt, answer, hint);
        }
        if (recordChanged != 0L) {
            TextViewBindingAdapter.setText(this.mboundView0, text);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;

        if (185 == variableId) {
            this.setRecord((Question)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    private RecordTextBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.mboundView0 = (TextView)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
