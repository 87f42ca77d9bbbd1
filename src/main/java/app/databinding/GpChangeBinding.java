/*
 * Binds a GP-practice layout to a superclass that exposes fifteen views, and pushes one
 * BookingMessage view model into the ProfileLocationView through its static bindLocation.
 * setViewModel, or setVariable with id 156, stores the model, sets dirty bit 0x1, notifies
 * property 156 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings copies
 * and clears the flags under the object lock. If either bit is set, it calls bindLocation with the
 * model read once from the field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.messages.BookingMessage;

import com.rennevo.profile.widget.ProfileLocationView;

public class GpChangeBinding extends ProfileLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pb_practice, 2);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.sv_location_change_gp_container, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.fl_gp_practice_container, 4);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.layout_location_change_gp_parent, 5);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.cv_change_gp, 6);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.txt_change_gp_message, 7);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.txt_change_gp, 8);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_no_practice, 9);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.fl_gp_service_container, 10);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.layout_service_container, 11);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_practice_service_title, 12);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.rv_services, 13);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pb_services, 14);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.txt_no_service, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public GpChangeBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
                           @NonNull final View root) {
        // The slot count 16 covers indexes 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private GpChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order, not slot order; each cast must match
        // the view type in the layout, or construction fails.
        super(bindingComponent, root, 0
            , (CardView) bindings[6]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[10]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (ProfileLocationView) bindings[1]
            , (ProgressBar) bindings[2]
            , (ProgressBar) bindings[14]
            , (RecyclerView) bindings[13]
            , (View) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            );
        profileLocationView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full refresh; executeBindings tests mask 0x3, so this bit alone
            // re-runs bindLocation.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 156 is the view model; any other id returns false, so the caller knows the value was
        // not taken.
        if (156 == variableId) {
            // A value that is not a BookingMessage throws ClassCastException here; null passes
            // through.
            setViewModel((BookingMessage) variable);
        }
        else {
            variableSet = false;
        }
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
    public void setViewModel(@Nullable BookingMessage ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setter that runs during this
            // pass sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final BookingMessage viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: right after construction the flags are 0x2, so 0x2 & 0x3 is nonzero and
            // bindLocation runs with a null model unless setViewModel was called first.
            ProfileLocationView.bindLocation(profileLocationView, viewModel);
        }
    }
}
