/*
 * Holds references to a button, a frame, a progress bar and a text view of one bound layout for
 * subclasses and callers to use. The constructor stores each argument without checks, and it
 * stores the button and the progress bar each under two field names.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonProgressBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    /** The same view as actionButton, under the name its screen uses. */
    public final Button agreeButton;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ProgressBar loadingBar;

    /** The same view as loadingBar, under the name its screen uses. */
    public final ProgressBar progressBar;

    @NonNull
    public final TextView messageText;

    protected ButtonProgressBaseBinding(Object bindingComponent, View view, int fieldCount, Button acsButton, FrameLayout buttonContent,
            ProgressBar progressBar, TextView nativeCallbackTextView) {
        super (bindingComponent, view, fieldCount);

        this.actionButton = acsButton;
        // Holds the same Button object as actionButton, so a listener or state set through either
        // field applies to the one view.
        this.agreeButton = acsButton;

        this.contentFrame = buttonContent;

        this.loadingBar = progressBar;
        this.progressBar = progressBar;

        this.messageText = nativeCallbackTextView;

    }
}
