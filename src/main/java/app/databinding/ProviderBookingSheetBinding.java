/*
 * Binds three variables on a provider booking sheet. The first is a BookingService, which supplies
 * bookability, a reference number, delivery methods and an optional flag; the other two are
 * Boolean loading and editable flags. Each setter stores its field, sets its dirty bit under the
 * lock, notifies its property id and requests a rebind; setVariable routes ids 16, 110 and 132 to
 * them. executeBindings snapshots and clears the bits, derives strings and visibilities for each
 * dirty group, then writes them to five views. The constructor keeps the root and the
 * empty-message view itself, passes 32 other views to AppointmentModeBinding and ends with
 * invalidateAll.
 */
package app.databinding;

import android.content.res.Resources;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.appointment.BookingService;
import app.appointment.DeliveryMethod;

import com.rennevo.appointments.widget.NoSwipeViewPager;
import com.rennevo.renriza.fragment.DisallowInterceptView;
import com.rennevo.util.ui.LatoBlackTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

/**
 * Binds mode, isLoading and canEdit into texts and visibilities; bits are 0x1 mode, 0x2 isLoading,
 * 0x4 canEdit and 0x8 from invalidateAll().
 */
public class ProviderBookingSheetBinding extends AppointmentModeBinding {

    private static final ViewDataBinding.IncludedLayouts includes =
            null;
    /**
     * Maps view ids to slots 6 to 33; slots 0 to 5 have no entry here.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(uk.co.patient.rennevo.R.id.cl_provider_detail_container, 6);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.peek_height_container, 7);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_pharmacy_name, 8);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_pharmacy_distance, 9);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.divider_pharmacy_service, 10);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.iv_service_type, 11);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_service_name, 12);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_pricing, 13);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.btn_choose_time, 14);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.pb_available_times, 15);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.date_slot_divider, 16);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.cl_time_slots_container, 17);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_no_available_appointments, 18);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_selected_month, 19);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.indicatorList, 20);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.time_slot_divider, 21);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.vp_slot, 22);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.selection_container, 23);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.selection_layout, 24);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.appointmentModeDividerTop, 25);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.iv_continue_close, 26);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.appointmentModeView, 27);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.appointmentModeDividerBottom, 28);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.descriptionContainer, 29);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_appointment_desc, 30);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.descriptionContainerDividerBottom, 31);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.btn_continue_container, 32);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.btn_continue, 33);
    }

    /**
     * Slot 0, cast to DisallowInterceptView; this class only assigns it and clears its tag.
     */
    private final DisallowInterceptView rootView;
    /**
     * Slot 4; of the two views this class owns, it is the one executeBindings writes, setting both
     * its text and its content description.
     */
    private final TextView emptyMessageView;
    /**
     * Starts at -1L, so hasPendingBindings() is true until the first executeBindings pass.
     */
    private long dirtyFlags = -1L;

    public ProviderBookingSheetBinding(DataBindingComponent bindingComponent, View root) {
        // 34 slots cover indices 0 through 33, the highest index in viewsWithIds being 33.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMode(BookingService mode) {
        this.appointmentMode = mode;
        synchronized (this) {
            // Bit 0x1 falls in mask 0x9, so a new mode refreshes emptyMessageView,
            // serviceTypeValue and timeValue, but not the loading or editable views.
            dirtyFlags |= 1;
        }
        // Id 16 is the same id that setVariable maps to this setter.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setEditable(Boolean editable) {
        this.canEdit = editable;
        synchronized (this) {
            // setEditable owns 0x4 and setIsLoading 0x2; the masks 0xa and 0xc in executeBindings() depend on
            // this pairing.
            dirtyFlags |= 1 << 2;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.isLoading = loading;
        synchronized (this) {
            // Bit 0x2 falls only in mask 0xa, which drives timeLabel.
            dirtyFlags |= 1 << 1;
        }
        // Id 132 is the same id that setVariable maps to this setter.
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the bits in one locked step, so a setter call after this point sets
        // its bit again and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These fields are read after the lock is released; a null mode, loading or editable value
        // is handled by the defaults and safeUnbox below.
        BookingService mode = this.appointmentMode;
        Boolean loading = this.isLoading;
        Boolean editable = this.canEdit;
        // With a null mode these defaults stand: bookable is false, there is no reference number,
        // itemCount is 0 and optional unboxes to false.
        String emptySlots = null;
        String healthRecordsNo = null;
        List<DeliveryMethod> deliveryMethods = null;
        Boolean optional = null;
        Resources resources = null;
        boolean bookable = false;
        int itemCount = 0;
        boolean condition = false;
        int safeUnboxBooleanPharma = 0;
        int safeUnboxBooleanPharma2 = 0;
        int viewAppointmentModeVi2 = 0;
        int viewEditableIconColl = 0;

        // 0x9 is mode (0x1) or invalidateAll() (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

            // Example: a null mode leaves bookable false and optional null. timeValue becomes GONE
            // with null text, emptySlots comes from R.string.no_available_dates, and
            // serviceTypeValue becomes GONE because itemCount is 0.
            if (mode != null) {
                bookable = mode.isBookable();
                healthRecordsNo = mode.getReferenceNumber();
                deliveryMethods = mode.getDeliveryMethods();
                optional = mode.getOptional();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= bookable ? 0x200L : 0x100L;
            }

            // condition is one local reused by every group. It holds optional here, then itemCount
            // > 1, then loading, then editable, and each value is used before the next write.
            condition = ViewDataBinding.safeUnbox(optional);
            safeUnboxBooleanPharma = bookable ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= condition ? 0x800L : 0x400L;
            }
            // A null delivery method list counts as 0 items.
            itemCount = deliveryMethods != null ? deliveryMethods.size() : 0;

            if ((dirtyFlags & 0x9L) != 0) {
                // Example: optional TRUE picks R.string.no_available_time_online_provider, while
                // FALSE or null picks R.string.no_available_dates; both lookups go through the
                // resources of emptyMessageView.
                resources = this.emptyMessageView.getResources();
                emptySlots = condition ? resources.getString(uk.co.patient.rennevo.R.string.no_available_time_online_provider)
                        : this.emptyMessageView.getResources().getString(uk.co.patient.rennevo.R.string.no_available_dates);

                if ((dirtyFlags & 0x9L) != 0) {
                    // Example: three delivery methods give 3 > 1, so serviceTypeValue becomes
                    // VISIBLE; one or none leaves it GONE.
                    condition = itemCount > 1;
                    if ((dirtyFlags & 0x9L) != 0) {
                        dirtyFlags |= condition ? 0x80L : 0x40L;
                    }
                }
                // Only shown when there is more than one delivery method
                safeUnboxBooleanPharma2 = itemCount > 1 ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // Example: setLoading(true) sets 0x2, which matches 0xa only, so timeLabel becomes
            // VISIBLE; null unboxes to false and hides it.
            condition = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= condition ? 0x2000L : 0x1000L;
            }

            viewAppointmentModeVi2 = condition ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // This is the reverse sense: editable true hides iconClinician, and false or null
            // shows it. setEditable sets 0x4, which mask 0xc matches.
            condition = ViewDataBinding.safeUnbox(editable);
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= condition ? 0x20L : 0x10L;
            }

            viewEditableIconColl = condition ? View.GONE : View.VISIBLE;
        }

        // Each write is guarded by the same mask as the values it uses, so a variable that was not
        // dirty never pushes a default onto a view.
        if ((dirtyFlags & 0xcL) != 0) {
            this.iconClinician.setVisibility(viewEditableIconColl);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The content description is set only when getBuildSdkInt() returns 4 or more; the text itself is
            // always set.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.DONUT) {
                this.emptyMessageView.setContentDescription(emptySlots);
            }
            TextViewBindingAdapter.setText(this.emptyMessageView, emptySlots);
            this.serviceTypeValue.setVisibility(safeUnboxBooleanPharma2);
            // timeValue shows the reference number as its text, and is visible only when the mode
            // is bookable; both come from the same mode, so they change together.
            TextViewBindingAdapter.setText(this.timeValue, healthRecordsNo);
            this.timeValue.setVisibility(safeUnboxBooleanPharma);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.timeLabel.setVisibility(viewAppointmentModeVi2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each branch casts the value, so an object of the wrong type throws ClassCastException,
        // while null passes the cast and reaches the setter.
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
            // An unknown id returns false without touching any state.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after any setter or
            // invalidateAll call.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, replacing any pending bits instead of adding to them; 0x8 lies in masks
            // 0x9, 0xa and 0xc, so every group is recomputed.
            dirtyFlags = 1 << 3;
        }
        requestRebind();
    }

    private ProviderBookingSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed in the superclass parameter order; slots 0 and 4 are left out
        // and kept in this class's own fields.
        super(bindingComponent, root, 0
                , (View) bindings[28]
                , (View) bindings[25]
                , (com.rennevo.base.view.AppointmentModeView) bindings[27]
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
        // Runs after super returns; iconClinician, serviceTypeValue, timeLabel and timeValue are
        // inherited fields, not declared in this class.
        this.iconClinician.setTag(null);
        this.rootView = (DisallowInterceptView) bindings[0];
        this.rootView.setTag(null);
        this.emptyMessageView = (TextView) bindings[4];
        this.emptyMessageView.setTag(null);
        this.serviceTypeValue.setTag(null);
        this.timeLabel.setTag(null);
        this.timeValue.setTag(null);
        // Ties the root view to this binding before invalidateAll requests the first pass.
        setRootTag(root);
        // invalidateAll() runs last, after setRootTag(root), once every field is assigned.
        invalidateAll();
    }
}
