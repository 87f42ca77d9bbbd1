/*
 * Binds a provider detail sheet to three nullable inputs: a BookingService mode, an editable flag
 * and a loading flag. Each setter stores its value in an inherited field, sets its own dirty bit
 * (mode 1, loading 2, editable 4), notifies its property id and requests a rebind, and setVariable
 * routes ids 16, 110 and 132 to those setters. executeBindings snapshots and clears the flags. It
 * derives text and visibilities only for inputs whose bit, or the invalidate-all bit 8, is set,
 * then writes them to the mapped views.
 */
package app.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.appointments.widget.NoSwipeViewPager;
import com.rennevo.base.view.AppointmentModeView;
import com.rennevo.renriza.fragment.DisallowInterceptView;
import com.rennevo.util.ui.LatoBlackTextView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.appointment.BookingService;
import app.appointment.DeliveryMethod;
import uk.co.patient.rennevo.R;

public class ProviderDetailBinding extends AppointmentModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Views located by id rather than by binding tag, each with its slot in the bindings
        // array; slots 0 to 5 are not listed here and are filled from binding tags.
        viewsWithIds.put(R.id.cl_provider_detail_container, 6);
        viewsWithIds.put(R.id.peek_height_container, 7);
        viewsWithIds.put(R.id.tv_pharmacy_name, 8);
        viewsWithIds.put(R.id.tv_pharmacy_distance, 9);
        viewsWithIds.put(R.id.divider_pharmacy_service, 10);
        viewsWithIds.put(R.id.iv_service_type, 11);
        viewsWithIds.put(R.id.tv_service_name, 12);
        viewsWithIds.put(R.id.tv_pricing, 13);
        viewsWithIds.put(R.id.btn_choose_time, 14);
        viewsWithIds.put(R.id.pb_available_times, 15);
        viewsWithIds.put(R.id.date_slot_divider, 16);
        viewsWithIds.put(R.id.cl_time_slots_container, 17);
        viewsWithIds.put(R.id.tv_no_available_appointments, 18);
        viewsWithIds.put(R.id.tv_selected_month, 19);
        viewsWithIds.put(R.id.indicatorList, 20);
        viewsWithIds.put(R.id.time_slot_divider, 21);
        viewsWithIds.put(R.id.vp_slot, 22);
        viewsWithIds.put(R.id.selection_container, 23);
        viewsWithIds.put(R.id.selection_layout, 24);
        viewsWithIds.put(R.id.appointmentModeDividerTop, 25);
        viewsWithIds.put(R.id.iv_continue_close, 26);
        viewsWithIds.put(R.id.appointmentModeView, 27);
        viewsWithIds.put(R.id.appointmentModeDividerBottom, 28);
        viewsWithIds.put(R.id.descriptionContainer, 29);
        viewsWithIds.put(R.id.tv_appointment_desc, 30);
        viewsWithIds.put(R.id.descriptionContainerDividerBottom, 31);
        viewsWithIds.put(R.id.btn_continue_container, 32);
        viewsWithIds.put(R.id.btn_continue, 33);
    }

    // views
    @NonNull
    private final DisallowInterceptView mRootView;
    /**
     * Slot 4. It receives the no-availability text and matching content description whenever mask
     * 9 fires.
     */
    @NonNull
    private final TextView mNoAvailabilityText;

    /**
     * Bits 1, 2, 4 and 8 mark mode, loading, editable and invalidate-all. Bits 16 to 8192 are set
     * only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ProviderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 34 slots cover indices 0 to 33, matching the highest slot, 33, in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 34, includes, viewsWithIds));
    }

    private ProviderDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. A slot moved to a
        // position with the same cast type still compiles and wires the wrong view; a mismatched
        // type throws ClassCastException here.
        super(bindingComponent, view, 0
                , (View) bindings[28]
                , (View) bindings[25]
                , (AppointmentModeView) bindings[27]
                , (Button) bindings[33]
                , (Button) bindings[14]
                , (FrameLayout) bindings[32]
                , (ConstraintLayout) bindings[6]
                , (LinearLayout) bindings[17]
                , (View) bindings[16]
                , (LinearLayout) bindings[29]
                , (View) bindings[31]
                , (View) bindings[10]
                , (RecyclerView) bindings[20]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[26]
                , (AppCompatImageView) bindings[11]
                , (ProgressBar) bindings[15]
                , (RelativeLayout) bindings[7]
                , (CardView) bindings[23]
                , (LinearLayout) bindings[24]
                , (View) bindings[21]
                , (TextView) bindings[30]
                , (CardView) bindings[18]
                , (TextView) bindings[9]
                , (LatoBlackTextView) bindings[8]
                , (LatoBlackTextView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[19]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[12]
                , (NoSwipeViewPager) bindings[22]
        );
        // Clears the binding tags that mapBindings read on each tagged view this class writes to.
        // setRootTag then attaches this binding to the root view.
        this.iconClinician.setTag(null);
        this.mRootView =  (DisallowInterceptView) bindings[0];
        ((DisallowInterceptView) bindings[0]).setTag(null);
        this.mNoAvailabilityText =  (TextView) bindings[4];
        this.mNoAvailabilityText.setTag(null);
        this.serviceTypeValue.setTag(null);
        this.timeLabel.setTag(null);
        this.timeValue.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setMode(@Nullable BookingService appointmentMode) {
        this.appointmentMode = appointmentMode;
        synchronized(this) {
            // Bit 1 feeds mask 9, which drives the no-availability text, serviceTypeValue and
            // timeValue.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setEditable(@Nullable Boolean canEdit) {
        this.canEdit = canEdit;
        synchronized(this) {
            // Bit 4 feeds mask 0xc, which controls only iconClinician.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean isLoading) {
        this.isLoading = isLoading;
        synchronized(this) {
            // Bit 2 feeds mask 0xa, which controls only timeLabel.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A setter running after this
            // point sets its bit again and gets another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BookingService mode = this.appointmentMode;
        Boolean loading = this.isLoading;
        Boolean editable = this.canEdit;
        String timeValueDescription = null;
        String appModeReferenceNumber;
        int timeValueVisibility;
        String noAvailabilityText;
        int serviceTypeValueVisibility;

        // Mask 9 is mode changed (1) or invalidate-all (8).
        if ((dirtyFlags & 9L) != 0L) {
            boolean appModeBookable;
            List<DeliveryMethod> appModeDeliveryMethods;
            Boolean appModeOnline;
            // A null mode counts as not bookable, with no reference number, no delivery methods
            // and no online flag. Traced through, that hides timeValue and serviceTypeValue and
            // picks the no_available_dates text.
            if (mode != null) {
                appModeBookable = mode.isBookable();
                appModeReferenceNumber = mode.getReferenceNumber();
                appModeDeliveryMethods = mode.getDeliveryMethods();
                appModeOnline = mode.getOptional();
            } else {
                appModeOnline = null;
                appModeReferenceNumber = null;
                appModeDeliveryMethods = null;
                appModeBookable = false;
            }

            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= appModeBookable ? 512L : 256L;
            }
            // A mode that is not bookable hides timeValue as GONE.
            timeValueVisibility = appModeBookable ? View.VISIBLE : View.GONE;
            // The reference number joined with a fixed resource string is used only as timeValue's
            // content description; the visible text is the bare reference number.
            timeValueDescription = appModeReferenceNumber + timeValue.getResources().getString(R.string.desc_select_appointment_date);

            // safeUnbox turns a null getOptional result into false, which selects the
            // no_available_dates text below.
            boolean online = ViewDataBinding.safeUnbox(appModeOnline);

            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= online ? 2048L : 1024L;
            }

            // Stays 0 when the list is null, so a missing list hides serviceTypeValue just as an
            // empty one does.
            int appModeDeliveryMethodsSize = 0;
            if (appModeDeliveryMethods != null) {
                appModeDeliveryMethodsSize = appModeDeliveryMethods.size();
            }
            if (online) {
                noAvailabilityText = mNoAvailabilityText.getResources().getString(R.string.no_available_time_online_provider);
            } else {
                noAvailabilityText = mNoAvailabilityText.getResources().getString(R.string.no_available_dates);
            }
            // More than one method shows serviceTypeValue: a list of 2 gives 2 > 1 and VISIBLE,
            // while a list of 1 gives GONE.
            boolean appModeDeliveryMethodsSizeGreaterThan1 = appModeDeliveryMethodsSize > 1;

            if ((dirtyFlags & 9L) != 0L) {
                if (appModeDeliveryMethodsSizeGreaterThan1) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if (appModeDeliveryMethodsSizeGreaterThan1) {
                serviceTypeValueVisibility = View.VISIBLE;
            } else {
                serviceTypeValueVisibility = View.GONE;
            }
        } else {
            // These defaults are never written to views, because the writes below test the same
            // mask 9; the 0 defaults for the other two masks work the same way.
            noAvailabilityText = null;
            appModeReferenceNumber = null;
            timeValueVisibility = 0;
            serviceTypeValueVisibility = 0;
        }

        int timeLabelVisibility;
        // Mask 0xa is loading changed (2) or invalidate-all (8). A null loading value unboxes to
        // false and hides timeLabel.
        if ((dirtyFlags & 0xaL) != 0L) {
            boolean isLoadingValue = ViewDataBinding.safeUnbox(loading);

            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= isLoadingValue ? 8192L : 4096L;
            }
            timeLabelVisibility = isLoadingValue ? View.VISIBLE : View.GONE;
        } else {
            timeLabelVisibility = 0;
        }

        int iconClinicianVisibility;
        // Mask 0xc is editable changed (4) or invalidate-all (8).
        if ((dirtyFlags & 0xcL) != 0L) {
            boolean canEditValue = ViewDataBinding.safeUnbox(editable);

            if ((dirtyFlags & 0xcL) != 0L) {
                dirtyFlags |= canEditValue ? 32L : 16L;
            }
            // This is inverted relative to the other flags: an editable binding hides
            // iconClinician, while false or null shows it.
            iconClinicianVisibility = canEditValue ? View.GONE : View.VISIBLE;
        } else {
            iconClinicianVisibility = 0;
        }

        if ((dirtyFlags & 0xcL) != 0L) {
            this.iconClinician.setVisibility(iconClinicianVisibility);
        }
        if ((dirtyFlags & 9L) != 0L) {
            // Content descriptions are set only when the build SDK is DONUT or later; the text and
            // visibility writes after this block run regardless.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.DONUT) {
                this.mNoAvailabilityText.setContentDescription(noAvailabilityText);
                this.timeValue.setContentDescription(timeValueDescription);
            }
            // mNoAvailabilityText gets the same string as its text and its content description.
            TextViewBindingAdapter.setText(this.mNoAvailabilityText, noAvailabilityText);
            this.serviceTypeValue.setVisibility(serviceTypeValueVisibility);
            TextViewBindingAdapter.setText(this.timeValue, appModeReferenceNumber);
            this.timeValue.setVisibility(timeValueVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            this.timeLabel.setVisibility(timeLabelVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 alone matches all three masks (9, 0xa and 0xc), so the next pass recomputes every
            // output from the current fields.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged. An unknown id returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (16 == variableId) {
            setMode((BookingService) variable);
        }
        else if (110 == variableId) {
            setEditable((Boolean) variable);
        }
        else if (132 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there are no observed fields to react to.
        return false;
    }

}
