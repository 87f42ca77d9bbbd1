/*
 * Holds typed references to the views of a form, along with a nullable PaymentRecord model and a
 * nullable title. The views are yes, no and unknown radio options in two groups, validated name,
 * email and date inputs, an error text, a save button and a progress bar. Subclasses implement
 * setModel and setTitle to bind those two values into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.contact.PaymentRecord;

import com.rennevo.validation.widget.ValidatedDatePickerView;
import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class ConsultationFormBinding extends ViewDataBinding {

    public final AppCompatImageView closeIcon;

    public final RelativeLayout contentLayout;

    public final ValidatedDatePickerView dateInput;

    public final LinearLayout detailsLayout;

    public final ValidatedEditTextView emailInput;

    public final TextView errorText;

    public final ValidatedEditTextView firstNameInput;

    public final TextView footerText;

    public final RadioGroup groupOne;

    public final RadioGroup groupTwo;

    public final ValidatedEditTextView lastNameInput;

    public final RadioButton optionNo;

    public final RadioButton optionUnknown;

    public final RadioButton optionYes;

    public final ProgressBar progressBar;

    public final Button saveButton;

    public final ScrollView scrollContainer;

    /**
     * Protected so subclass setters can store it; this field and title may both be null.
     */
    @Nullable
    protected PaymentRecord model;

    @Nullable
    protected String title;

    /**
     * Parameters run in a different order from the fields. The order is: save button, content
     * layout, close icon, progress bar, the three radio options, both groups, details layout, the
     * two name inputs, error text, email, date picker, scroll view, footer. Same-typed neighbours
     * such as the name inputs or radio buttons would compile and swap silently if passed out of
     * order.
     */
    protected ConsultationFormBinding(Object _bindingComponent, View _root, int _localFieldCount, Button saveButton, RelativeLayout contentLayout, AppCompatImageView closeIcon, ProgressBar progressBar, RadioButton optionYes, RadioButton optionNo, RadioButton optionUnknown, RadioGroup groupOne, RadioGroup groupTwo, LinearLayout detailsLayout, ValidatedEditTextView firstNameInput, ValidatedEditTextView lastNameInput, TextView errorText, ValidatedEditTextView emailInput, ValidatedDatePickerView dateInput, ScrollView scrollContainer, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
        this.closeIcon = closeIcon;
        this.progressBar = progressBar;
        this.optionYes = optionYes;
        this.optionNo = optionNo;
        this.optionUnknown = optionUnknown;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.detailsLayout = detailsLayout;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.errorText = errorText;
        this.emailInput = emailInput;
        this.dateInput = dateInput;
        this.scrollContainer = scrollContainer;
        this.footerText = footerText;
    }

    public abstract void setModel(@Nullable PaymentRecord model);

    public abstract void setTitle(@Nullable String title);

}
