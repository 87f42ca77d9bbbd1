/*
 * Holds typed references to an overlay's frame, progress bar, title and message views for
 * subclasses that bind them; no variable is declared.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressOverlayBinding extends ViewDataBinding {

    public final FrameLayout overlayContainer;

    public final ProgressBar progressBar;

    public final TextView messageText;

    public final TextView titleText;

    /**
     * Takes the title view before the message view, the reverse of the field order.
     */
    protected ProgressOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout overlayContainer, ProgressBar progressBar, TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayContainer = overlayContainer;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.messageText = messageText;
    }

}
