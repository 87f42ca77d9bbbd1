/*
 * Declares the view references and bindable state of a layout, leaving the binding work to a
 * concrete subclass. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and stores each view it receives in a public final field of the same name. Three
 * protected nullable fields and three abstract setters describe the bindable state. How values are
 * stored and when views are rebound is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AppointmentModeBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.view.View secondDivider;
    @NonNull
    public final com.rennevo.base.view.AppointmentModeView modeView;
    @NonNull
    public final android.widget.Button editButton;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.FrameLayout groupLocation;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout clinicianLayout;
    @NonNull
    public final android.view.View locationIcon;
    @NonNull
    public final android.widget.LinearLayout typeLayout;
    @NonNull
    public final android.view.View locationLine;
    @NonNull
    public final android.view.View middleDivider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView appointmentList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconClinician;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconLocation;
    @NonNull
    public final android.widget.ProgressBar modifyAppointmentProgressBar;
    @NonNull
    public final android.widget.RelativeLayout dateRow;
    @NonNull
    public final androidx.cardview.widget.CardView locationGroup;
    @NonNull
    public final android.widget.LinearLayout selectionLayout;
    @NonNull
    public final android.view.View zeroDivider;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.cardview.widget.CardView infoCard;
    @NonNull
    public final android.widget.TextView practiceTitle;
    @NonNull
    public final com.rennevo.util.ui.LatoBlackTextView nameLabel;
    @NonNull
    public final com.rennevo.util.ui.LatoBlackTextView serviceTypeLabel;
    @NonNull
    public final android.widget.TextView timeValue;
    @NonNull
    public final android.widget.TextView serviceTypeDescription;
    @NonNull
    public final android.widget.TextView serviceTypeValue;
    @NonNull
    public final android.widget.TextView timeLabel;
    @NonNull
    public final android.widget.TextView tvSelectAppointmentType;
    @NonNull
    public final com.rennevo.appointments.widget.NoSwipeViewPager pagerView;
    /**
     * The three variables are never assigned in this class, so they stay null until a subclass
     * writes them.
     */
    @Nullable
    protected java.lang.Boolean isLoading;
    @Nullable
    protected java.lang.Boolean canEdit;
    @Nullable
    protected app.appointment.BookingService appointmentMode;
    /**
     * Each argument is stored in the field of the same name, so parameter order is the contract
     * with subclasses. A subclass passing two views of the same declared type in swapped order
     * compiles and silently fills the wrong fields.
     */
    protected AppointmentModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider, android.view.View secondDivider, com.rennevo.base.view.AppointmentModeView modeView
        , android.widget.Button editButton, android.widget.Button confirmButton
        , android.widget.FrameLayout groupLocation
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.LinearLayout clinicianLayout, android.view.View locationIcon
        , android.widget.LinearLayout typeLayout
        , android.view.View locationLine, android.view.View middleDivider
        , androidx.recyclerview.widget.RecyclerView appointmentList
        , androidx.appcompat.widget.AppCompatImageView iconClinician
        , androidx.appcompat.widget.AppCompatImageView iconType
        , androidx.appcompat.widget.AppCompatImageView iconLocation
        , android.widget.ProgressBar modifyAppointmentProgressBar
        , android.widget.RelativeLayout dateRow
        , androidx.cardview.widget.CardView locationGroup
        , android.widget.LinearLayout selectionLayout, android.view.View zeroDivider
        , android.widget.TextView titleText, androidx.cardview.widget.CardView infoCard
        , android.widget.TextView practiceTitle
        , com.rennevo.util.ui.LatoBlackTextView nameLabel
        , com.rennevo.util.ui.LatoBlackTextView serviceTypeLabel
        , android.widget.TextView timeValue, android.widget.TextView serviceTypeDescription
        , android.widget.TextView serviceTypeValue, android.widget.TextView timeLabel
        , android.widget.TextView tvSelectAppointmentType
        , com.rennevo.appointments.widget.NoSwipeViewPager pagerView) {
        // Java requires the super call first, so the component, root and local field count reach
        // ViewDataBinding before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.secondDivider = secondDivider;
        this.modeView = modeView;
        this.editButton = editButton;
        this.confirmButton = confirmButton;
        this.groupLocation = groupLocation;
        this.contentLayout = contentLayout;
        this.clinicianLayout = clinicianLayout;
        this.locationIcon = locationIcon;
        this.typeLayout = typeLayout;
        this.locationLine = locationLine;
        this.middleDivider = middleDivider;
        this.appointmentList = appointmentList;
        this.iconClinician = iconClinician;
        this.iconType = iconType;
        this.iconLocation = iconLocation;
        this.modifyAppointmentProgressBar = modifyAppointmentProgressBar;
        this.dateRow = dateRow;
        this.locationGroup = locationGroup;
        this.selectionLayout = selectionLayout;
        this.zeroDivider = zeroDivider;
        this.titleText = titleText;
        this.infoCard = infoCard;
        this.practiceTitle = practiceTitle;
        this.nameLabel = nameLabel;
        this.serviceTypeLabel = serviceTypeLabel;
        this.timeValue = timeValue;
        this.serviceTypeDescription = serviceTypeDescription;
        this.serviceTypeValue = serviceTypeValue;
        this.timeLabel = timeLabel;
        this.tvSelectAppointmentType = tvSelectAppointmentType;
        this.pagerView = pagerView;
    }
    /**
     * Takes a nullable Boolean, so an implementation has to handle null as well as true and false.
     */
    public abstract void setLoading(@Nullable java.lang.Boolean Loading);

    /**
     * Only the signature is fixed here; the parameter name Enable does not tie it to any field in
     * this class.
     */
    public abstract void setEditable(@Nullable java.lang.Boolean Enable);

    /**
     * Takes a BookingService under the parameter name ViewModel. Each concrete subclass must
     * implement it and decides how the value reaches the views.
     */
    public abstract void setMode(@Nullable app.appointment.BookingService ViewModel);
}
