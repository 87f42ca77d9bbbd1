/*
 * Abstract data binding for an appointment list item: an icon image, a card container and two
 * texts. Each is kept as a final view field, set once in the constructor, and there are no
 * bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AppointmentItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIconType;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final android.widget.TextView tvAppointmentLocation;
    @NonNull
    public final android.widget.TextView tvAppointmentTitle;

    /**
     * The two TextView arguments share a type, so if their order does not match the field names,
     * the location and title fields trade views.
     */
    protected AppointmentItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivIconType
        , androidx.cardview.widget.CardView card
        , android.widget.TextView tvAppointmentLocation
        , android.widget.TextView tvAppointmentTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIconType = ivIconType;
        this.card = card;
        this.tvAppointmentLocation = tvAppointmentLocation;
        this.tvAppointmentTitle = tvAppointmentTitle;
    }
}
