/*
 * Exposes the views of a password-change screen as final fields: three validated text fields, a
 * complexity indicator, a progress bar, a message text, a scroll view and a button. A concrete
 * subclass finds these views in the inflated tree and passes them to the protected constructor in
 * its parameter order. The fields are set once there and never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.rennevo.profile.widget.PasswordComplexityView;
import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class ChangePasswordBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button button;
    @NonNull
    public final ValidatedEditTextView firstField;
    @NonNull
    public final ValidatedEditTextView secondField;
    @NonNull
    public final ValidatedEditTextView thirdField;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final PasswordComplexityView complexityView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView messageText;

    protected ChangePasswordBinding(Object bindingComponent, View root, int localFieldCount
            , Button button
            , ValidatedEditTextView firstField
            , ValidatedEditTextView secondField
            , ValidatedEditTextView thirdField
            , ProgressBar progressBar
            , PasswordComplexityView complexityView
            , ScrollView scrollView
            , TextView messageText
    ) {
        // Arguments bind by position, so swapping two of the same type, such as the three
        // ValidatedEditTextView fields, still compiles but stores the wrong view.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.progressBar = progressBar;
        this.complexityView = complexityView;
        this.scrollView = scrollView;
        this.messageText = messageText;
    }
}
