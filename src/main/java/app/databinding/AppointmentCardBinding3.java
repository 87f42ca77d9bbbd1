/*
 * Binds an Appointment and a subtitle string onto an appointment card. Setters store a value, set
 * its bit in mDirtyFlags under the object's lock and request a rebind. executeBindings later
 * snapshots and clears the bits, derives colours, visibilities and text from the appointment, and
 * writes them to the views. Bit 0x1 is the subtitle, 0x2 the appointment and 0x4 a full refresh,
 * so changing one variable only rewrites the views that depend on it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.patient.rennevo.R;

public class AppointmentCardBinding3 extends app.databinding.AppointmentCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedViews = null;
    /**
     * Slots 6 to 13 hold views that only have ids; slots 0 to 5 are the root and the five views
     * that receive values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appointment_container, 6);
        sViewsWithIds.put(R.id.date_view, 7);
        sViewsWithIds.put(R.id.ll_appointment_name, 8);
        sViewsWithIds.put(R.id.appointment_type, 9);
        sViewsWithIds.put(R.id.tv_provider_name, 10);
        sViewsWithIds.put(R.id.btn_join_video_call, 11);
        sViewsWithIds.put(R.id.tv_view_details, 12);
        sViewsWithIds.put(R.id.cancel_message, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills 14 slots, indices 0 to 13, and the private constructor casts each slot to
     * the type of the matching superclass parameter.
     */
    public AppointmentCardBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludedViews, sViewsWithIds));
    }

    private AppointmentCardBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.rennevo.appointments.widget.DateView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.rennevo.util.ui.LatoBlackTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reaches every write: the 0x6 and 0x5 blocks both include it, and the
                // 0x400 and 0x8000 blocks are reached through bits set inside the pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setSubtitle((String) variable);
        }
        else if (4 == variableId) {
            setAppointment((com.rennevo.appointments.model.Appointment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setAppointment(@Nullable com.rennevo.appointments.model.Appointment Appointment) {
        this.appointment = Appointment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during the pass leaves its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        com.rennevo.appointments.model.Appointment appointment = this.appointment;

        java.lang.String appointmentBookingUrl = null;
        java.lang.Object AppointmentStatusStatus = null;
        boolean appointmentStatus = false;
        boolean isHidden = false;
        boolean isConfirmedVideo = false;
        boolean isPracticeOrCustom = false;
        boolean hasExternalJoin = false;
        boolean appointmentHasJoinLink = false;
        boolean canJoinVideoCall = false;
        int titleTextColor = 0;
        int iconViewTint = 0;
        int typeTextColor = 0;
        int iconViewVisibility = 0;
        int statusTextVisibility = 0;
        int nameTextVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                if (appointment != null) {
                    // read appointment.getStatus()
                    AppointmentStatusStatus = appointment.getStatus();
                    // read appointment.hidden
                    isHidden = appointment.isHidden();
                    // read appointment.confirmedVideo
                    isConfirmedVideo = appointment.isConfirmedVideo();
                    // read appointment.practice
                    isPracticeOrCustom = appointment.isPracticeOrCustom();
                    appointmentBookingUrl = appointment.getBookingUrl();
                }
                // The bits ORed in here and in the other branches only record which branch was
                // taken; of these, only 0x400 and 0x8000 are read back later in the pass.
                if((dirtyFlags & 0x6L) != 0) {
                    if(isHidden) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(isConfirmedVideo) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Practice-or-custom appointments hide the icon. The colour expressions that
                // follow use dark_gray for titleText, typeText and the icon tint when the
                // appointment is hidden, and primary otherwise.
                if((dirtyFlags & 0x6L) != 0) {
                    if(isPracticeOrCustom) {
                            dirtyFlags |= 0x40000L;
                    } else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read appointment.status == Appointment.AppointmentStatus.CANCELLED
                appointmentStatus = (AppointmentStatusStatus) == (com.rennevo.appointments.model.Appointment.AppointmentStatus.CANCELLED);
            // read appointment.hidden ? @color/dark_gray : @color/primary
            titleTextColor = ((isHidden) ? (getColorFromResource(titleText, R.color.dark_gray)) : (getColorFromResource(titleText, R.color.primary)));
            // read appointment.hidden ? @color/dark_gray : @color/primary
            iconViewTint = ((isHidden) ? (getColorFromResource(iconView, R.color.dark_gray)) : (getColorFromResource(iconView, R.color.primary)));
            // read appointment.hidden ? @color/dark_gray : @color/primary
            typeTextColor = ((isHidden) ? (getColorFromResource(typeText, R.color.dark_gray)) : (getColorFromResource(typeText, R.color.primary)));
            // read appointment.practice ? View.GONE : View.VISIBLE
            iconViewVisibility = ((isPracticeOrCustom) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // statusText is VISIBLE only when the status is the CANCELLED constant, compared
                // by identity; a null status leaves it GONE.
                if((dirtyFlags & 0x6L) != 0) {
                    if(appointmentStatus) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // read appointment.status == Appointment.AppointmentStatus.CANCELLED ? View.VISIBLE : View.GONE
            statusTextVisibility = ((appointmentStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Entered only for confirmed video appointments. When hasExternalJoin is false, bit 0x8000
        // makes the next block read hasJoinLink, mirroring a short-circuit OR.
        if ((dirtyFlags & 0x400L) != 0) {


                if (appointment != null) {
                    // read appointment.hasExternalJoin()
                    hasExternalJoin = appointment.hasExternalJoin();
                }
                if((dirtyFlags & 0x400L) != 0) {
                    if(hasExternalJoin) {
                            dirtyFlags |= 0x10000L;
                    } else {
                            dirtyFlags |= 0x8000L;
                    }
                }
        }
        if ((dirtyFlags & 0x8000L) != 0) {

                if (appointment != null) {
                    // read appointment.hasJoinLink()
                    appointmentHasJoinLink = appointment.hasJoinLink();
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                // read (appointment.hasExternalJoin()) || (appointment.hasJoinLink())
                canJoinVideoCall = (hasExternalJoin) || (appointmentHasJoinLink);
        }
        // Example: confirmed video, hasExternalJoin false and hasJoinLink true set 0x400 and
        // 0x8000. That gives false || true = true, then true && true = true, so nameText is
        // VISIBLE. Without confirmed video, neither join method is called and nameText is GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read appointment.confirmedVideo && (appointment.hasExternalJoin() || appointment.hasJoinLink())
                canJoinVideoCall = (isConfirmedVideo) && (canJoinVideoCall);
                if((dirtyFlags & 0x6L) != 0) {
                    if(canJoinVideoCall) {
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x800L;
                    }
                }
            nameTextVisibility = ((canJoinVideoCall) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.iconView.setVisibility(iconViewVisibility);
            this.nameText.setVisibility(nameTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, appointmentBookingUrl);
            this.statusText.setVisibility(statusTextVisibility);
            this.titleText.setTextColor(titleTextColor);
            this.typeText.setTextColor(typeTextColor);
            app.binding.appointments.AppointmentListAdapter.bindAppointmentTitle(this.typeText, appointment);
            // setImageTintList exists only from API 21, so on older devices the icon tint is
            // skipped while the other writes still happen.
            if (getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.iconView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(iconViewTint));
            }
        }
        // Reached for a subtitle change or a full refresh; titleText's colour is set by the
        // appointment block instead.
        if ((dirtyFlags & 0x5L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
    }

    /**
     * The binding registers zero observable fields, so no field change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;;
}
