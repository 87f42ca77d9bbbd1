/*
 * Holds a form's views in public final fields: a submit button, four ValidatedEditTextView inputs,
 * two LinearLayout containers, heading, error, hint and footer texts, a progress bar, a scroll
 * view, a divider and a MigrationMessageView. Two Boolean variables, fieldsEnabled and saving,
 * live in protected fields whose setters are abstract, so each subclass decides how a change
 * reaches the views. The protected constructor stores every view once, as given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rennevo.profile.widget.MigrationMessageView;
import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class PatientDetailsFormBinding2 extends ViewDataBinding {

    public final Button submitButton;

    public final ValidatedEditTextView nameField;

    public final ValidatedEditTextView emailField;

    public final ValidatedEditTextView phoneField;

    public final ValidatedEditTextView postcodeField;

    public final LinearLayout formContainer;

    public final LinearLayout buttonBar;

    public final TextView heading;

    public final ProgressBar progress;

    public final ScrollView scroll;

    public final View divider;

    public final TextView errorText;

    public final TextView hintText;

    public final TextView footerText;

    public final MigrationMessageView migrationMessage;

    /**
     * Stays null until a subclass assigns it. Because it is a Boolean rather than a boolean, code
     * reading it must allow for null.
     */
    protected Boolean fieldsEnabled;

    protected Boolean saving;

    protected PatientDetailsFormBinding2(Object bindingComponent, View root, int localFieldCount,
            Button submitButton, ValidatedEditTextView nameField,
            ValidatedEditTextView emailField, ValidatedEditTextView phoneField,
            ValidatedEditTextView postcodeField, LinearLayout formContainer,
            LinearLayout buttonBar, TextView heading, ProgressBar progress,
            ScrollView scroll, View divider, TextView errorText, TextView hintText,
            TextView footerText, MigrationMessageView migrationMessage) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.postcodeField = postcodeField;
        this.formContainer = formContainer;
        this.buttonBar = buttonBar;
        this.heading = heading;
        this.progress = progress;
        this.scroll = scroll;
        this.divider = divider;
        this.errorText = errorText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.migrationMessage = migrationMessage;
    }

    /**
     * Subclasses implement this setter and the next one; this class keeps no flags or rebind logic
     * of its own.
     */
    public abstract void setFieldsEnabled(Boolean fieldsEnabled);

    public abstract void setSaving(Boolean saving);
}
