/*
 * Concrete binding with no variables for a card that shows one notification text. The public
 * constructor maps two views, the root CardView in slot 0 and the notification_text TextView in
 * slot 1, and the private constructor passes both to MedicalRecordsMessageBinding. executeBindings
 * only clears the dirty flag, so this class never writes the text itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class NotificationBinding extends MedicalRecordsMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only notification_text needs an id lookup; the root is slot 0, giving mapBindings a count of
     * 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.notification_text, 1);
    }

    /**
     * Pending flag: -1 at construction, 1 after invalidateAll, 0 once executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public NotificationBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        2,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so every call reports false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * @param localFieldId The field identifier to examine
     * @param object       the object that has the field that changed
     * @param fieldId      The field identifier
     * @return true if the fieldId was handled
     */
    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        return false;
    }

    private NotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root CardView from slot 0 and the text from slot 1, in the superclass parameter
        // order.
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (TextView) bindings[1]);
        this.cardView.setTag(null);
        setRootTag(root);
        // rebind
        invalidateAll();
    }
}
