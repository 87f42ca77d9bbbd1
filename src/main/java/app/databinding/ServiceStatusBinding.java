/*
 * Binds a PaymentSummary, set under the name serviceStatus, to a card layout. Its availability
 * goes to a ServiceStatusView, and two int values go to two TextViews. With no id map, mapBindings
 * returns four slots: the CardView root at 0, the TextViews at 1 and 2, and the status view at 3.
 * setServiceStatus raises bit 0x1, invalidateAll raises 0x2, and executeBindings updates all three
 * views when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ServiceStatusBinding extends ServiceStatusBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView titleView;

    public ServiceStatusBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includes, viewIdMap));
    }

    private ServiceStatusBinding(DataBindingComponent component, View root, final Object[] bindings) {
        super(component, root, 0
                , (com.rennevo.profile.widget.ServiceStatusView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[0]
        );
        // statusView and statusCard are parent fields, filled by the super call from slots 3 and
        // 0. The TextViews in slots 1 and 2 have no parent field and are kept privately here.
        this.statusView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.statusCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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

    /**
     * Any type other than PaymentSummary throws ClassCastException at the cast. null is accepted
     * and later bound as default values.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 178 is the binding id of the service status variable
        if (178 == variableId) {
            setServiceStatus((app.contact.PaymentSummary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setServiceStatus(@Nullable app.contact.PaymentSummary ServiceStatus) {
        // The model is stored before bit 0x1 is raised under the lock that executeBindings uses to
        // copy and clear the flags. A concurrent pass therefore either reads this value or leaves
        // the bit for the next pass.
        this.statusModel = ServiceStatus;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int subtitleVal = 0;
        int titleVal = 0;
        app.contact.PaymentSummary serviceStatus = statusModel;
        app.contact.PaymentAvailability availability = null;

        // The defaults stay null and 0 when no status is set. For example, the first pass after
        // construction sees only 0x2, which passes the 0x3 test. The status view then gets null
        // availability and both TextViews get 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (serviceStatus != null) {
                availability = serviceStatus.getAvailability();
                // The subtitle takes getPageNumber and the title takes getPageSize. Both are
                // handed as ints to TextViewBindings.setTextRes below.
                subtitleVal = serviceStatus.getPageNumber();
                titleVal = serviceStatus.getPageSize();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.rennevo.profile.widget.ServiceStatusView.bindStatus(this.statusView, availability);
            ui.adapters.TextViewBindings.setTextRes(this.subtitleView, subtitleVal);
            ui.adapters.TextViewBindings.setTextRes(this.titleView, titleVal);
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serviceStatus
        flag 1 (0x2L): null
    flag mapping end*/
}
