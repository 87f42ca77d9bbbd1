/*
 * Binds a layout to two variables, a loading flag and an AppointmentBooking, and keeps its views
 * in step with them. The public constructor has mapBindings collect the layout's views into a
 * 35-slot array. The private constructor hands those slots to the superclass in a fixed order and
 * then forces a first full bind. Each setter stores its value, marks one dirty bit under the
 * object's lock and requests a rebind. executeBindings later takes and clears all bits at once and
 * writes only the views whose inputs changed: bit 0x1 is the loading flag, 0x2 the appointment and
 * 0x4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.articles.StringUtils;
import com.rennevo.appointments.model.AppointmentBooking;
import uk.co.patient.rennevo.R;

public class AppointmentBookBindingImpl extends AppointmentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 34 are views found by id, and slots 0 to 9 are not listed here. Each index
        // must match the cast at the same index in the private constructor, and every index must
        // stay below the 35 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_enter_reason_description, 10);
        sViewsWithIds.put(R.id.pb_confirm_appointment, 11);
        sViewsWithIds.put(R.id.footer_bg, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.btn_confirm_appointment_book, 14);
        sViewsWithIds.put(R.id.scv_appointment_book_properties, 15);
        sViewsWithIds.put(R.id.zero_divider, 16);
        sViewsWithIds.put(R.id.tv_data_and_time_title, 17);
        sViewsWithIds.put(R.id.tv_data_and_time_value, 18);
        sViewsWithIds.put(R.id.btn_confirm_appointment_clinician_edit, 19);
        sViewsWithIds.put(R.id.tv_clinician_title, 20);
        sViewsWithIds.put(R.id.first_divider, 21);
        sViewsWithIds.put(R.id.tv_type_title, 22);
        sViewsWithIds.put(R.id.btn_confirm_type_edit, 23);
        sViewsWithIds.put(R.id.third_divider, 24);
        sViewsWithIds.put(R.id.tv_service_type, 25);
        sViewsWithIds.put(R.id.tv_service_type_value, 26);
        sViewsWithIds.put(R.id.tv_service_type_description, 27);
        sViewsWithIds.put(R.id.third_divider_one, 28);
        sViewsWithIds.put(R.id.groupLocation, 29);
        sViewsWithIds.put(R.id.tv_location, 30);
        sViewsWithIds.put(R.id.locationIcon, 31);
        sViewsWithIds.put(R.id.tv_location_value, 32);
        sViewsWithIds.put(R.id.divider2, 33);
        sViewsWithIds.put(R.id.tv_practice_title, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    public AppointmentBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the 35-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private AppointmentBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. The casts must follow the superclass constructor's
        // parameter order; a view of another type at a slot fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ScrollView) bindings[15]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            );
        // Each view that executeBindings writes to has its tag cleared once mapBindings has
        // located it.
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.dividerOne.setTag(null);
        this.iconOne.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelTwo.setTag(null);
        this.labelNine.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueSeven.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then replaces the initial
        // all-ones flags with 0x4 and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 0x4 is in both masks 0x5 and 0x6, so it alone makes
        // executeBindings recompute every view.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged by setLoading and setAppointment. A
        // value of the wrong type throws ClassCastException at the cast; any other id changes
        // nothing and returns false.
        if (49 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (181 == variableId) {
            setAppointment((AppointmentBooking) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter marks a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mFlag = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setAppointment(@Nullable AppointmentBooking Appointment) {
        // A null appointment is accepted. executeBindings then treats all four texts as null and
        // the callback as not requested.
        this.mAppointment = Appointment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step matters for setters called while the
            // views are being updated: their fresh bits stay for the next pass instead of being
            // erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mFlag;
        AppointmentBooking appointment = mAppointment;
        // Loading work runs when bit 0x1 (setLoading) or 0x4 (invalidateAll) is set. safeUnbox
        // turns a null flag into false, so null or false shows iconOne and true hides it.
        long loadingDirty = dirtyFlags & 0x5L;
        int viewVisibilityThree;
        if (loadingDirty != 0) {
            boolean flag = ViewDataBinding.safeUnbox(loading);
            if (loadingDirty != 0) {
                dirtyFlags |= flag ? 0x100L : 0x80L;
            }
            // read Loading ? View.GONE : View.VISIBLE
            if (flag) {
                viewVisibilityThree = View.GONE;
            } else {
                viewVisibilityThree = View.VISIBLE;
            }
        } else {
            // 0 is only a placeholder. The visibility is written only under the same 0x5 mask, so
            // this value never reaches a view.
            viewVisibilityThree = 0;
        }
        // Appointment work runs when bit 0x2 or 0x4 is set. With a null appointment, all four
        // texts become null and isCallbackRequested becomes false.
        long appointmentDirty = dirtyFlags & 0x6L;
        java.lang.String serviceType = null;
        int viewVisibilityOne;
        boolean reasonEmpty;
        java.lang.String locationName;
        java.lang.String clinicianName;
        java.lang.String requestNotes;
        java.lang.String reasonType;
        if (appointmentDirty != 0) {
            boolean isCallbackRequested;
            if (appointment != null) {
                locationName = appointment.getLocationName();
                isCallbackRequested = appointment.isCallbackRequested();
                clinicianName = appointment.getClinicianName();
                requestNotes = appointment.getNotes();
                reasonType = appointment.getReasonText();
            } else {
                locationName = null;
                clinicianName = null;
                requestNotes = null;
                reasonType = null;
                isCallbackRequested = false;
            }
            if (appointmentDirty != 0) {
                dirtyFlags |= isCallbackRequested ? 0x10L : 0x8L;
            }
            // read appointment.isCallbackRequested() ? View.VISIBLE : View.GONE
            if (isCallbackRequested) {
                viewVisibilityOne = View.VISIBLE;
            } else {
                viewVisibilityOne = View.GONE;
            }
            reasonEmpty = StringUtils.isEmpty(reasonType);
            // The chosen bits matter below: 0x800, set only for a non-empty reason, is what lets
            // typeHidden consult isWaitingList.
            if ((dirtyFlags & 0x6L) != 0) {
                if (reasonEmpty) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                }
            }
        } else {
            requestNotes = null;
            reasonType = null;
            locationName = null;
            clinicianName = null;
            viewVisibilityOne = 0;
            reasonEmpty = false;
        }
        // read !(appointment.isWaitingList())
        boolean typeHidden = (0x800L & dirtyFlags) != 0 ? !(appointment != null ? appointment.isWaitingList() : false) : false;
        long serviceTypeDirty = dirtyFlags & 0x6L;
        // An empty reason falls back to the general type string from resources. When the
        // appointment bits are clean, serviceType is null, but nothing is written then.
        java.lang.String serviceTypeText = serviceTypeDirty != 0
                ? reasonEmpty ? this.valueSeven.getResources().getString(R.string.text_appointments_type_general)
                : reasonType : serviceType;
        int viewVisibilityFour;
        if (serviceTypeDirty != 0) {
            // An empty reason forces the type hidden whatever the waiting-list check said. Reason
            // "Knee" with isWaitingList true gives typeHidden false and dateText VISIBLE. The same
            // reason with isWaitingList false gives true and GONE. An empty reason gives GONE
            // either way, and so does a null appointment.
            if (reasonEmpty) {
                typeHidden = true;
            }
            if (serviceTypeDirty != 0) {
                dirtyFlags |= typeHidden ? 0x40L : 0x20L;
            }
            viewVisibilityFour = typeHidden ? View.GONE : View.VISIBLE;
        } else {
            viewVisibilityFour = 0;
        }

        // All appointment-driven views are written together under mask 0x6, the same mask that
        // computed their values. This keeps the zeros and nulls from the clean branch off the
        // views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.dateText.setVisibility(viewVisibilityFour);
            this.timeText.setVisibility(viewVisibilityOne);
            this.dividerOne.setVisibility(viewVisibilityOne);
            TextViewBindingAdapter.setText(this.labelTwo, clinicianName);
            TextViewBindingAdapter.setText(this.labelNine, locationName);
            this.valueOne.setVisibility(viewVisibilityOne);
            TextViewBindingAdapter.setText(this.valueTwo, requestNotes);
            this.valueTwo.setVisibility(viewVisibilityOne);
            TextViewBindingAdapter.setText(this.valueSeven, serviceTypeText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.iconOne.setVisibility(viewVisibilityThree);
        }
    }
}
