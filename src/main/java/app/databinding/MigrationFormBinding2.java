/*
 * Abstract binding for a form layout with a submit button, a separator, a progress bar, three text
 * views, three ValidatedEditTextView inputs and a MigrationMessageView. It has no variables or
 * setters of its own, so the code holding the binding handles all view state. A concrete subclass
 * supplies the views through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevo.profile.widget.MigrationMessageView;
import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class MigrationFormBinding2 extends ViewDataBinding
{
    @NonNull
    public final Button submitButton;
    @NonNull
    public final View separator;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView footerText;
    /**
     * The three inputs are typed as ValidatedEditTextView, so that type's own API is reachable
     * without casting.
     */
    @NonNull
    public final ValidatedEditTextView firstField;
    @NonNull
    public final ValidatedEditTextView secondField;
    @NonNull
    public final ValidatedEditTextView thirdField;
    @NonNull
    public final MigrationMessageView migrationMessage;

    /**
     * Views must be passed in parameter order. The three text views and the three inputs each
     * share a type, so swapping two of them compiles but binds the wrong view.
     */
    protected MigrationFormBinding2(@Nullable final Object bindingComponent, @NonNull final View view, final int n, @NonNull final Button submitButton, @NonNull final View separator, @NonNull final ProgressBar progressBar, @NonNull final TextView headerText, @NonNull final TextView bodyText, @NonNull final TextView footerText, @NonNull final ValidatedEditTextView firstField, @NonNull final ValidatedEditTextView secondField, @NonNull final ValidatedEditTextView thirdField, @NonNull final MigrationMessageView migrationMessage) {
        super(bindingComponent, view, n);
        this.submitButton = submitButton;
        this.separator = separator;
        this.progressBar = progressBar;
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.migrationMessage = migrationMessage;
    }

}
