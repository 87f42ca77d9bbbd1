/*
 * Abstract binding base for a form with four validated text inputs, a consent checkbox, a submit
 * button and a progress bar, plus one bound FormField variable. Concrete bindings supply the views
 * through the constructor and implement setFormField.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.contact.FormField;

import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class ValidatedFormBinding2 extends ViewDataBinding {

    public final Button mSubmitButton;
    public final AppCompatCheckBox mConsentCheckBox;
    public final ValidatedEditTextView mFirstInput;
    public final ValidatedEditTextView mSecondInput;
    public final ValidatedEditTextView mThirdInput;
    public final ValidatedEditTextView mFourthInput;
    public final ProgressBar mProgressBar;

    /**
     * Protected so subclasses can hold the value given to setFormField. The constructor leaves it
     * null.
     */
    protected FormField mField;

    /**
     * The four inputs share a type, so their argument order decides which field each input lands
     * in.
     */
    protected ValidatedFormBinding2(Object bindingComponent, View root, int localFieldCount, Button submitButton, AppCompatCheckBox consentCheckBox, ValidatedEditTextView firstInput, ValidatedEditTextView secondInput, ValidatedEditTextView thirdInput, ValidatedEditTextView fourthInput, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.mSubmitButton = submitButton;
        this.mConsentCheckBox = consentCheckBox;
        this.mFirstInput = firstInput;
        this.mSecondInput = secondInput;
        this.mThirdInput = thirdInput;
        this.mFourthInput = fourthInput;
        this.mProgressBar = progressBar;
    }

    public abstract void setFormField(FormField field);
}
