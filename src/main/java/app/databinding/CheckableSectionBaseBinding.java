/*
 * Abstract binding over a checkbox, a container layout and a text label, plus one bindable
 * NamedOption in checkableItem. Subclasses implement setCheckableItem to receive it, and the
 * constructor stores the three views once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableSectionBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkboxIcon;
    @NonNull
    public final android.widget.LinearLayout sectionContainer;
    @NonNull
    public final android.widget.TextView label;

    @Bindable
    protected app.booking3.NamedOption checkableItem;

    protected CheckableSectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox checkboxIcon
        , android.widget.LinearLayout sectionContainer
        , android.widget.TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxIcon = checkboxIcon;
        this.sectionContainer = sectionContainer;
        this.label = label;
    }

    public abstract void setCheckableItem(@Nullable app.booking3.NamedOption checkableItem);
}
