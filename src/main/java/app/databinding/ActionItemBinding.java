/*
 * Holds the views of a list row that shows registration details: four text views and a surrounding
 * relative layout, plus the RegistrationDetails model they are bound from. The view references are
 * final and fixed when the object is built, while the model can be replaced through setModel,
 * which a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.messages3.RegistrationDetails;

public abstract class ActionItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView detailText;
    /**
     * Protected so a subclass can read it when refreshing the text views; it starts as null
     * because the constructor never assigns it.
     */
    protected RegistrationDetails model;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    protected ActionItemBinding(Object component, View root, int fieldCount
            , TextView actionText
            , TextView detailText
            , TextView subtitleText
            , TextView titleText
            , RelativeLayout container
            ) {
        super(component, root, fieldCount);
        this.actionText = actionText;
        this.detailText = detailText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.container = container;
    }

    public abstract void setModel(@Nullable RegistrationDetails model);
}
