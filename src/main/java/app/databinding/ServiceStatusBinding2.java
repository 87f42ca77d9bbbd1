/*
 * Binds a PaymentSummary into a card layout. Its availability goes to a ServiceStatusView, and its
 * page size and page number go as text resources into two TextViews. With no id table registered,
 * mapBindings finds views by their binding tags and puts them into four slots: slot 0 is the card
 * and slot 3 the status view, stored by the superclass as statusCard and statusView.
 * setServiceStatus marks bit 1, invalidateAll marks bit 2, and executeBindings acts when either is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.adapters.TextViewBindings;
import com.rennevo.profile.widget.ServiceStatusView;
import app.contact.PaymentAvailability;
import app.contact.PaymentSummary;

public class ServiceStatusBinding2 extends ServiceStatusBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final TextView mboundView2;
    /**
     * All bits are set at start, so the binding reports pending work until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ServiceStatusBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public void setServiceStatus(@Nullable PaymentSummary serviceStatus) {
        this.statusModel = serviceStatus;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Same id that setVariable routes here, notified before the rebind is requested.
        this.notifyPropertyChanged(178);
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PaymentSummary serviceStatus = this.statusModel;
        long serviceStatusChanged = dirtyFlags & 3L;
        // Defaults used when the model is null: zero for both numbers and a null availability.
        // These are still pushed to the views.
        int pageNumber = 0;
        int pageSize = 0;
        PaymentAvailability availability = null;
        if (serviceStatusChanged != 0L) {
            if (serviceStatus != null) {
                availability = serviceStatus.getAvailability();

                pageNumber = serviceStatus.getPageNumber();
                pageSize = serviceStatus.getPageSize();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            ServiceStatusView.bindStatus(this.statusView, availability);
            // mboundView1 gets pageSize and mboundView2 gets pageNumber; swapping these lines
            // would swap the two texts shown.
            TextViewBindings.setTextRes(this.mboundView1, pageSize);
            TextViewBindings.setTextRes(this.mboundView2, pageNumber);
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

        if (178 == variableId) {
            this.setServiceStatus((PaymentSummary)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    private ServiceStatusBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The casts fail with ClassCastException if a slot holds a different view type.
        super(component, root, 0, (ServiceStatusView)bindings[3], (CardView)bindings[0]);
        // Each bound view's tag is cleared once captured. setRootTag then stores this binding on
        // the root before invalidateAll queues the first bind.
        this.statusView.setTag((Object)null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.statusCard.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
