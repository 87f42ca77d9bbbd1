/*
 * Holds a form field layout's submit button, a CardMessageBinding for its header, a validated text
 * input, its container and a progress bar, plus an enabled flag whose effect a concrete subclass
 * defines in setEnabled.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class FormFieldBinding extends ViewDataBinding {

    protected Boolean enabled;

    public final Button submitButton;

    public final CardMessageBinding header;

    public final ValidatedEditTextView inputField;

    public final LinearLayout container;

    public final ProgressBar progressBar;

    /**
     * Parameters are renamed on storage: button becomes submitButton, cardMessageBinding becomes
     * header, the edit text becomes inputField and the layout becomes container.
     */
    protected FormFieldBinding(Object bindingComponent, View view, int localFieldCount, Button button,
                               CardMessageBinding cardMessageBinding,
                               ValidatedEditTextView validatedEditTextView, LinearLayout linearLayout,
                               ProgressBar progressBar) {
        super(bindingComponent, view, localFieldCount);
        this.submitButton = button;
        this.header = cardMessageBinding;
        this.inputField = validatedEditTextView;
        this.container = linearLayout;
        this.progressBar = progressBar;
    }

    public abstract void setEnabled(Boolean enabled);
}
