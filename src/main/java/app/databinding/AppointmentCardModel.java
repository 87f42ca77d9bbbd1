package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AppointmentCardModel extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView appointmentContainer;
    @NonNull
    public final android.widget.TextView appointmentType;
    @NonNull
    public final android.widget.Button btnJoinVideoCall;
    @NonNull
    public final android.widget.TextView cancelMessage;
    @NonNull
    public final com.rennevo.appointments.widget.DateView dateView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.LinearLayout llAppointmentName;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final com.rennevo.util.ui.LatoBlackTextView titleText;
    @NonNull
    public final android.widget.TextView typeText;
    @NonNull
    public final android.widget.TextView tvProviderName;
    @NonNull
    public final android.widget.TextView tvViewDetails;

    @Bindable
    protected String subtitle;

    @Bindable
    protected com.rennevo.appointments.model.Appointment appointment;

    protected AppointmentCardModel(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView appointmentContainer
        , android.widget.TextView appointmentType
        , android.widget.Button btnJoinVideoCall
        , android.widget.TextView cancelMessage
        , com.rennevo.appointments.widget.DateView dateView
        , androidx.appcompat.widget.AppCompatImageView iconView
        , android.widget.LinearLayout llAppointmentName
        , android.widget.TextView nameText
        , android.widget.TextView statusText
        , com.rennevo.util.ui.LatoBlackTextView titleText
        , android.widget.TextView typeText
        , android.widget.TextView tvProviderName
        , android.widget.TextView tvViewDetails
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appointmentContainer = appointmentContainer;
        this.appointmentType = appointmentType;
        this.btnJoinVideoCall = btnJoinVideoCall;
        this.cancelMessage = cancelMessage;
        this.dateView = dateView;
        this.iconView = iconView;
        this.llAppointmentName = llAppointmentName;
        this.nameText = nameText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.typeText = typeText;
        this.tvProviderName = tvProviderName;
        this.tvViewDetails = tvViewDetails;
    }

    public abstract void setSubtitle(@Nullable String Subtitle);

    public abstract void setAppointment(@Nullable com.rennevo.appointments.model.Appointment Appointment);
}
