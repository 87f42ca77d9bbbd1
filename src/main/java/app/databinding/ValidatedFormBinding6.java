/*
 * Holds the views of a validated entry form: ten ValidatedEditTextView inputs, a submit button, a
 * status icon, a progress bar, three labels and a helper text, all inside a scroll container. Two
 * variables, a PaymentRecord and a String, are stored in protected fields, and only the abstract
 * setters implemented by the concrete subclass update them. Screens read input fields and the
 * button from the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.contact.PaymentRecord;

import com.rennevo.validation.widget.ValidatedEditTextView;

abstract public class ValidatedFormBinding6 extends ViewDataBinding {
    // views
    public final View divider;
    public final Button submitButton;
    /**
     * The ten validated inputs are numbered by position only; which form value each one shows is
     * decided by the layout and the subclass.
     */
    public final ValidatedEditTextView firstField;
    public final ValidatedEditTextView secondField;
    public final ValidatedEditTextView thirdField;
    public final ValidatedEditTextView fourthField;
    public final ValidatedEditTextView fifthField;
    public final ValidatedEditTextView sixthField;
    public final ValidatedEditTextView seventhField;
    public final ValidatedEditTextView eighthField;
    public final ValidatedEditTextView ninthField;
    public final ValidatedEditTextView tenthField;
    public final AppCompatImageView statusIcon;
    public final ProgressBar progressBar;
    /**
     * The container holds views with no field here, so they are reached through this layout.
     */
    public final LinearLayout fieldContainer;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final ScrollView scrollContainer;
    public final TextView helperText;
    // variables
    protected PaymentRecord mFormField;
    /**
     * Null until setText is called; the subclass decides which view shows it.
     */
    protected String mText;

    /**
     * Twenty positional view arguments, ten of them the same type, so passing inputs in the wrong
     * order would compile and still wire the wrong fields.
     */
    protected ValidatedFormBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , Button submitButton
        , ValidatedEditTextView firstField
        , ValidatedEditTextView secondField
        , ValidatedEditTextView thirdField
        , ValidatedEditTextView fourthField
        , ValidatedEditTextView fifthField
        , ValidatedEditTextView sixthField
        , ValidatedEditTextView seventhField
        , ValidatedEditTextView eighthField
        , ValidatedEditTextView ninthField
        , ValidatedEditTextView tenthField
        , AppCompatImageView statusIcon
        , ProgressBar progressBar
        , LinearLayout fieldContainer
        , TextView labelOne
        , TextView labelTwo
        , TextView labelThree
        , ScrollView scrollContainer
        , TextView helperText
    ) {
        // The local field count passed on sizes the base class's observable tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.submitButton = submitButton;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.sixthField = sixthField;
        this.seventhField = seventhField;
        this.eighthField = eighthField;
        this.ninthField = ninthField;
        this.tenthField = tenthField;
        this.statusIcon = statusIcon;
        this.progressBar = progressBar;
        this.fieldContainer = fieldContainer;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.scrollContainer = scrollContainer;
        this.helperText = helperText;
    }
    /**
     * The subclass stores the record and schedules a rebind; a null record is accepted by the
     * signature.
     */
    public abstract void setFormField(PaymentRecord FormField);

    /**
     * Implemented by the subclass, which decides the dirty bit and the view the text reaches.
     */
    public abstract void setText(String Text);
}
