/*
 * Holds direct references to the views of a card layout: a button, two icons, two side boxes, a
 * container and three text lines. Callers reach these views through the public fields. The
 * protected constructor is the only way in: a subclass passes the root, its local field count and
 * each view, and the fields are set once and never change.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonCardBinding extends ViewDataBinding {

    public final Button button;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final LinearLayout startBox;

    public final LinearLayout endBox;

    public final ConstraintLayout card;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    /**
     * Each argument is stored as given, and none is checked for null.
     */
    protected ButtonCardBinding(Object bindingComponent, View root, int localFieldCount,
            Button button, ImageView leftIcon, ImageView rightIcon, LinearLayout startBox,
            LinearLayout endBox, ConstraintLayout card, TextView titleText,
            TextView subtitleText, TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.startBox = startBox;
        this.endBox = endBox;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
