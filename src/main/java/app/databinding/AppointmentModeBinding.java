package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the appointment mode layout binding. It holds public references to the
 * layout's views and declares setters for the three bound variables, which a concrete subclass
 * implements.
 */
public abstract class AppointmentModeBinding extends ViewDataBinding {
    /**
     * Every view field is final and non-null, and is set once by the constructor.
     */
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final com.rennevo.base.view.AppointmentModeView doctor;
    @NonNull
    public final android.widget.Button editButton;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.FrameLayout groupLocation;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutService;
    @NonNull
    public final android.widget.LinearLayout layoutServiceType;
    @NonNull
    public final android.view.View locationIcon;
    @NonNull
    public final android.widget.LinearLayout videoTypeLayout;
    @NonNull
    public final android.view.View locationLine;
    @NonNull
    public final android.view.View middleDivider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView modeIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView modeIcon0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView modeIcon1;
    @NonNull
    public final android.widget.ProgressBar modifyAppointmentProgressBar;
    @NonNull
    public final android.widget.RelativeLayout realtiveDate;
    @NonNull
    public final androidx.cardview.widget.CardView serviceTypePopup;
    @NonNull
    public final android.widget.LinearLayout svDescription;
    @NonNull
    public final android.view.View svDivider;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.cardview.widget.CardView typeAppointmentCardview;
    @NonNull
    public final android.widget.TextView valueVideoText;
    @NonNull
    public final com.rennevo.util.ui.LatoBlackTextView videoTypeLabelTv;
    @NonNull
    public final com.rennevo.util.ui.LatoBlackTextView videoTypeLabelTv0;
    @NonNull
    public final android.widget.TextView videoTypeLabelTv3;
    @NonNull
    public final android.widget.TextView videoTypeLabelTv4;
    @NonNull
    public final android.widget.TextView videoTypeLabelTv5;
    @NonNull
    public final android.widget.TextView videoTypeLabelTv6;
    @NonNull
    public final android.widget.TextView videoTypeLabelTv7;
    @NonNull
    public final com.rennevo.appointments.widget.NoSwipeViewPager viewPager;
    /**
     * Bound variables, kept protected so the implementing subclass can read them when it rebinds.
     * Each may be null.
     */
    @Nullable
    protected java.lang.Boolean mLoading;
    @Nullable
    protected java.lang.Boolean mEnable;
    @Nullable
    protected baselineBinding.ExtraModuleAppointmentModel mViewModel;
    /**
     * Parameters arrive in the order the subclass passes them from its bindings array. Adding,
     * removing or reordering a view means changing both sides together. Many neighbouring
     * parameters share a type, so a swapped pair would still compile.
     */
    protected AppointmentModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider, android.view.View divider2, com.rennevo.base.view.AppointmentModeView doctor
        , android.widget.Button editButton, android.widget.Button submitButton
        , android.widget.FrameLayout groupLocation
        , androidx.constraintlayout.widget.ConstraintLayout layoutService
        , android.widget.LinearLayout layoutServiceType, android.view.View locationIcon
        , android.widget.LinearLayout videoTypeLayout
        , android.view.View locationLine, android.view.View middleDivider
        , androidx.recyclerview.widget.RecyclerView mode
        , androidx.appcompat.widget.AppCompatImageView modeIcon
        , androidx.appcompat.widget.AppCompatImageView modeIcon0
        , androidx.appcompat.widget.AppCompatImageView modeIcon1
        , android.widget.ProgressBar modifyAppointmentProgressBar
        , android.widget.RelativeLayout realtiveDate
        , androidx.cardview.widget.CardView serviceTypePopup
        , android.widget.LinearLayout svDescription, android.view.View svDivider
        , android.widget.TextView titleText, androidx.cardview.widget.CardView typeAppointmentCardview
        , android.widget.TextView valueVideoText
        , com.rennevo.util.ui.LatoBlackTextView videoTypeLabelTv
        , com.rennevo.util.ui.LatoBlackTextView videoTypeLabelTv0
        , android.widget.TextView videoTypeLabelTv3, android.widget.TextView videoTypeLabelTv4
        , android.widget.TextView videoTypeLabelTv5, android.widget.TextView videoTypeLabelTv6
        , android.widget.TextView videoTypeLabelTv7
        , com.rennevo.appointments.widget.NoSwipeViewPager viewPager) {
        // _localFieldCount tells the base class how many observable fields it tracks for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.divider2 = divider2;
        this.doctor = doctor;
        this.editButton = editButton;
        this.submitButton = submitButton;
        this.groupLocation = groupLocation;
        this.layoutService = layoutService;
        this.layoutServiceType = layoutServiceType;
        this.locationIcon = locationIcon;
        this.videoTypeLayout = videoTypeLayout;
        this.locationLine = locationLine;
        this.middleDivider = middleDivider;
        this.mode = mode;
        this.modeIcon = modeIcon;
        this.modeIcon0 = modeIcon0;
        this.modeIcon1 = modeIcon1;
        this.modifyAppointmentProgressBar = modifyAppointmentProgressBar;
        this.realtiveDate = realtiveDate;
        this.serviceTypePopup = serviceTypePopup;
        this.svDescription = svDescription;
        this.svDivider = svDivider;
        this.titleText = titleText;
        this.typeAppointmentCardview = typeAppointmentCardview;
        this.valueVideoText = valueVideoText;
        this.videoTypeLabelTv = videoTypeLabelTv;
        this.videoTypeLabelTv0 = videoTypeLabelTv0;
        this.videoTypeLabelTv3 = videoTypeLabelTv3;
        this.videoTypeLabelTv4 = videoTypeLabelTv4;
        this.videoTypeLabelTv5 = videoTypeLabelTv5;
        this.videoTypeLabelTv6 = videoTypeLabelTv6;
        this.videoTypeLabelTv7 = videoTypeLabelTv7;
        this.viewPager = viewPager;
    }
    /**
     * Each setter accepts null. How a value maps to view state is left to the implementation.
     */
    public abstract void setLoading(@Nullable java.lang.Boolean Loading);

    public abstract void setEnable(@Nullable java.lang.Boolean Enable);

    public abstract void setViewModel(@Nullable baselineBinding.ExtraModuleAppointmentModel ViewModel);
}
