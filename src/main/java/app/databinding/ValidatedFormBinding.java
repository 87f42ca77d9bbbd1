/*
 * Holds typed references to a form with three validated text inputs, a submit button, a card, a
 * progress bar and two text views, plus a PostalAddress view model. The class is abstract. The
 * protected constructor stores each view once, and setViewModel is left for a subclass to
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model6.PostalAddress;
import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class ValidatedFormBinding extends ViewDataBinding {

    public final Button submitButton;

    public final ValidatedEditTextView firstInput;

    public final ValidatedEditTextView secondInput;

    public final ValidatedEditTextView thirdInput;

    public final CardView cardView;

    public final ProgressBar progressBar;

    public final TextView titleText;

    public final TextView messageText;

    /**
     * Starts null; a subclass's setViewModel implementation decides when it is filled and what a
     * null value means for the bound views.
     */
    protected PostalAddress viewModel;

    protected ValidatedFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button submitButton
            , ValidatedEditTextView firstInput
            , ValidatedEditTextView secondInput
            , ValidatedEditTextView thirdInput
            , CardView cardView
            , ProgressBar progressBar
            , TextView titleText
            , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setViewModel(@Nullable PostalAddress value);
}
