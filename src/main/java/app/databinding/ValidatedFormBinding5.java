/*
 * Holds fixed references to a validated form: a submit button, overlay and progress bar, three
 * radio buttons in two RadioGroups, seven labels, a validated date picker, three validated text
 * fields, a ScrollView and a FrameLayout container. No bindable variables exist, so callers read
 * the inputs and drive every view directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedDatePickerView;
import com.rennevo.validation.widget.ValidatedEditTextView;

@SuppressWarnings("all")
public abstract class ValidatedFormBinding5 extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    /**
     * A plain View, so any showing or hiding, such as while the progress bar runs, is up to the
     * caller.
     */
    @NonNull
    public final View overlay;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The three radio buttons are separate references from the two groups, so selection state can
     * be read from either.
     */
    @NonNull
    public final RadioButton optionOneButton;

    @NonNull
    public final RadioButton optionTwoButton;

    @NonNull
    public final RadioButton optionThreeButton;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RadioGroup groupOne;

    @NonNull
    public final RadioGroup groupTwo;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    /**
     * Declared with the validated widget types, so callers can use their members without casting.
     */
    @NonNull
    public final ValidatedDatePickerView dateField;

    @NonNull
    public final ValidatedEditTextView fieldOne;

    @NonNull
    public final ValidatedEditTextView fieldTwo;

    @NonNull
    public final ValidatedEditTextView fieldThree;

    @NonNull
    public final FrameLayout container;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then stores each
     * view as given, with no checks.
     */
    protected ValidatedFormBinding5(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull Button submitButton, @NonNull View overlay,
            @NonNull ProgressBar progressBar, @NonNull RadioButton optionOneButton,
            @NonNull RadioButton optionTwoButton, @NonNull RadioButton optionThreeButton,
            @NonNull ScrollView scrollView, @NonNull RadioGroup groupOne,
            @NonNull RadioGroup groupTwo, @NonNull TextView labelOne, @NonNull TextView labelTwo,
            @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
            @NonNull TextView labelSix, @NonNull TextView labelSeven,
            @NonNull ValidatedDatePickerView dateField, @NonNull ValidatedEditTextView fieldOne,
            @NonNull ValidatedEditTextView fieldTwo, @NonNull ValidatedEditTextView fieldThree,
            @NonNull FrameLayout container) {
        // Every field is final and assigned only here, so the references never change after
        // construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.overlay = overlay;
        this.progressBar = progressBar;
        this.optionOneButton = optionOneButton;
        this.optionTwoButton = optionTwoButton;
        this.optionThreeButton = optionThreeButton;
        this.scrollView = scrollView;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.dateField = dateField;
        this.fieldOne = fieldOne;
        this.fieldTwo = fieldTwo;
        this.fieldThree = fieldThree;
        this.container = container;
    }
}
