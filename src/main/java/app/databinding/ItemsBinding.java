/*
 * Holds final references to the views of one layout, each handed in once by a subclass's
 * constructor and never reassigned afterwards. A subclass supplies setItems, which takes a list of
 * spannable strings; the mItems field is where that list can be kept for later binding.
 */
package app.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class ItemsBinding extends ViewDataBinding {

    public final Button button;
    public final View divider;
    public final LinearLayout topContainer;
    public final LinearLayout bottomContainer;
    public final AppCompatImageView imageView;
    public final TableLayout table;
    public final NestedScrollView scrollView;

    public final TextView primaryText;
    public final TextView secondaryText;

    public final View separator;

    protected ItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, View divider, LinearLayout topContainer, LinearLayout bottomContainer, AppCompatImageView imageView, TableLayout table, NestedScrollView scrollView, TextView primaryText, TextView secondaryText, View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.divider = divider;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.imageView = imageView;
        this.table = table;
        this.scrollView = scrollView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.separator = separator;

    }

    /**
     * Left to subclasses to decide how the list reaches mItems and when the views are updated from
     * it.
     */
    public abstract void setItems(List<SpannableString> items);

    /**
     * Nothing in this class reads or writes mItems, so it stays null until a subclass assigns it.
     */
    protected List<SpannableString> mItems;

}
