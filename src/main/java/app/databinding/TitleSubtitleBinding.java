/*
 * Holds a container, an icon, and title and subtitle text views as public fields, plus protected
 * title and subtitle strings that subclasses set through the abstract setters and bind into those
 * views. The constructor forwards its first three arguments to ViewDataBinding and stores each
 * view unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final AppCompatImageView icon;

    public final TextView titleText;

    public final TextView subtitleText;

    protected String title;

    protected String subtitle;

    protected TitleSubtitleBinding(Object binding, View view, int fieldId, LinearLayout container, AppCompatImageView icon, TextView titleText, TextView subtitleText) {
        super(binding, view, fieldId);

        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
