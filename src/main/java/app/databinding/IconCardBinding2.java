/*
 * Holds the views of an icon card layout, a CardView with an icon and a label, as public final
 * fields. A subclass fills them once through the protected constructor; no variable setters are
 * declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class IconCardBinding2 extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final CardView card;
    public final TextView label;

    protected IconCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, CardView card, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.card = card;
        this.label = label;
    }
}
