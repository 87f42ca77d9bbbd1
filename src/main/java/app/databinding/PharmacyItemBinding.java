/*
 * Binding for a pharmacy list item whose name, price, duration and DeliveryMethodView are found by
 * id and exposed through the base class; no expression binds them. mapBindings fills five slots.
 * The constructor hands slots 1 to 4 to the base class, keeps the CardView root privately and
 * calls invalidateAll to mark one pending pass. executeBindings only clears that flag, and
 * setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.rennevo.util.ui.DeliveryMethodView;

import uk.co.patient.rennevo.R;

public class PharmacyItemBinding extends AlvoNiaBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_pharmacy_name, 1);
        sViewsWithIds.put(R.id.tv_pharmacy_price, 2);
        sViewsWithIds.put(R.id.tv_pharmacy_duration, 3);
        sViewsWithIds.put(R.id.view_delivery_method, 4);
    }

    /**
     * -1 sets every bit, so a pending pass is reported until executeBindings has run once.
     */
    private long mDirtyFlags = -1L;

    private final CardView mCardView;

    public PharmacyItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private PharmacyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (DeliveryMethodView) bindings[4]
        );
        this.mCardView = (CardView) bindings[0];
        // Only the root was found by binding tag, so its tag is the only one cleared; slots 1 to 4
        // came from the id table.
        this.mCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
