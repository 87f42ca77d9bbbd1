/*
 * Holds references to a button, its label text view and the linear layout containing them. All
 * three are set once in the constructor, and the class declares no bindable variables, so it only
 * exposes these views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {

    public final Button actionButton;
    public final LinearLayout buttonContainer;
    public final TextView actionLabel;

    protected ActionButtonBinding(Object bindingComponent, View root, int fieldId, Button actionButton, LinearLayout buttonContainer, TextView actionLabel) {
        super(bindingComponent, root, fieldId);
        this.actionButton = actionButton;
        this.buttonContainer = buttonContainer;
        this.actionLabel = actionLabel;
    }

}
