/*
 * Holds a location card's views, an icon, a title and three more text lines inside a CardView,
 * plus the ContactDetails2 item they show. The view references are final and set once in the
 * constructor, while the item is a protected field and setItem is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.booking3.ContactDetails2;

public abstract class LocationItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final TextView titleText;

    /**
     * Starts as null because the constructor does not assign it.
     */
    protected ContactDetails2 item;

    /**
     * The parameter order differs from the field order, but each parameter is assigned by name, so
     * only the arguments a subclass passes need to follow this list.
     */
    protected LocationItemBinding(Object component, View root, int fieldCount
            , AppCompatImageView icon
            , CardView card
            , TextView titleText
            , TextView primaryText
            , TextView secondaryText
            , TextView tertiaryText
            ) {
        super(component, root, fieldCount);
        this.card = card;
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable ContactDetails2 item);
}
