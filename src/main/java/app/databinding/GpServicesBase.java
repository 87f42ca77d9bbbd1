/*
 * Abstract binding that exposes ten views of one layout as final fields, among them a
 * ConstraintLayout Group, a RecyclerView, a progress bar and a scroll container. The constructor
 * stores each argument in its field in declared order and does nothing else; locating the views,
 * rebinding and any variables are left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GpServicesBase extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView appointmentContainer;
    /**
     * A Group is not a container: it applies visibility and elevation to the views whose ids it
     * references, so one change to it affects several views at once.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group catageoryListGroup;
    @NonNull
    public final android.widget.TextView gpAppointmentDescription;
    @NonNull
    public final com.rennevo.util.ui.LatoBlackTextView gpPracticeTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gpServicesRecyclerView;
    @NonNull
    public final android.widget.TextView patientDisabledMessageTv;
    @NonNull
    public final android.widget.ProgressBar pbLoader;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton requestAccessBtn;
    @NonNull
    public final android.widget.RelativeLayout requestAccessCard;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollContainer;

    /**
     * Arguments are positional; the two plain TextViews sit third and sixth, so swapping them
     * still compiles but ties the fields to the wrong views.
     */
    protected GpServicesBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView appointmentContainer
        , androidx.constraintlayout.widget.Group catageoryListGroup
        , android.widget.TextView gpAppointmentDescription
        , com.rennevo.util.ui.LatoBlackTextView gpPracticeTitle
        , androidx.recyclerview.widget.RecyclerView gpServicesRecyclerView
        , android.widget.TextView patientDisabledMessageTv
        , android.widget.ProgressBar pbLoader
        , androidx.appcompat.widget.AppCompatButton requestAccessBtn
        , android.widget.RelativeLayout requestAccessCard
        , androidx.core.widget.NestedScrollView scrollContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appointmentContainer = appointmentContainer;
        this.catageoryListGroup = catageoryListGroup;
        this.gpAppointmentDescription = gpAppointmentDescription;
        this.gpPracticeTitle = gpPracticeTitle;
        this.gpServicesRecyclerView = gpServicesRecyclerView;
        this.patientDisabledMessageTv = patientDisabledMessageTv;
        this.pbLoader = pbLoader;
        this.requestAccessBtn = requestAccessBtn;
        this.requestAccessCard = requestAccessCard;
        this.scrollContainer = scrollContainer;
    }
}
