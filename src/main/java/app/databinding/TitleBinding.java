/*
 * Holds one title text view and a nullable title string, which subclasses bind through setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    public final TextView titleText;

    /**
     * Protected so subclasses can store the value; null is allowed.
     */
    @Nullable
    protected String title;

    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setTitle(@Nullable String title);

}
