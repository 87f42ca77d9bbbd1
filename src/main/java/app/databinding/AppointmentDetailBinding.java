/*
 * Holds the views of an appointment detail layout for the data binding library. A subclass passes
 * every view of the inflated layout into the constructor, and each view is kept in a public final
 * field that screens read directly. Two protected fields hold variable values for subclasses to
 * use. Data comes in only through the abstract setLoading and setAppointment, so the concrete
 * subclass decides when and how those values reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.rennevo.appointments.model.AppointmentBooking;

/**
 * Extends ViewDataBinding, so dirty tracking, scheduling of binding passes and the root tag are
 * all handled by the base class and the concrete subclass.
 */
abstract public class AppointmentDetailBinding extends ViewDataBinding {
    // views
    public final Button actionButton;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView locationText;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    /**
     * A ConstraintLayout Group applies visibility and elevation changes to every view it
     * references, so one call on this field can show or hide a whole block of the detail screen.
     */
    public final Group detailsGroup;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    /**
     * The only loading indicator here; setLoading is the variable setter that a subclass can tie
     * to it.
     */
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    public final View sectionOne;
    public final View sectionTwo;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;
    public final TextView labelNine;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;
    public final TextView valueSix;
    public final TextView valueSeven;
    public final View dividerFive;
    public final View dividerSix;
    // variables
    protected Boolean mFlag;
    /**
     * Null until setAppointment is first called, so subclass code reading it must allow for null.
     */
    protected AppointmentBooking mAppointment;

    /**
     * The arguments are positional, and the subclass must pass the views in exactly this order,
     * because several parameters share a type and a mismatch would still compile. The fields are
     * final, so the set of views is fixed for the life of the binding.
     */
    protected AppointmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , TextView titleText
        , TextView dateText
        , TextView timeText
        , TextView locationText
        , View dividerOne
        , View dividerTwo
        , View dividerThree
        , View dividerFour
        , Group detailsGroup
        , ImageView iconOne
        , ImageView iconTwo
        , ProgressBar progressBar
        , ScrollView scrollView
        , View sectionOne
        , View sectionTwo
        , TextView labelOne
        , TextView labelTwo
        , TextView labelThree
        , TextView labelFour
        , TextView labelFive
        , TextView labelSix
        , TextView labelSeven
        , TextView labelEight
        , TextView labelNine
        , TextView valueOne
        , TextView valueTwo
        , TextView valueThree
        , TextView valueFour
        , TextView valueFive
        , TextView valueSix
        , TextView valueSeven
        , View dividerFive
        , View dividerSix
    ) {
        // The local field count tells the base class how many observable slots to track for change
        // callbacks; the subclass decides the number.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.locationText = locationText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.detailsGroup = detailsGroup;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
    }
    /**
     * Implemented by the subclass, which records the value and schedules a rebind instead of
     * updating views here.
     */
    public abstract void setLoading(Boolean Loading);

    /**
     * A null booking can be passed; how the views show it depends on the subclass's binding pass.
     */
    public abstract void setAppointment(AppointmentBooking Appointment);
}
