/*
 * Declares the views of a list row, a LinearLayout container with primary and secondary texts, and
 * holds a list of SpannableString items. Subclasses implement setItems and can read mItems, whose
 * entries may carry styled text.
 */
package app.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class MedsListBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView primaryText;
    public final TextView secondaryText;
    protected List<SpannableString> mItems;

    protected MedsListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setItems(List<SpannableString> items);
}
