/*
 * Holds final references to the views of one layout, each handed in once by a subclass's
 * constructor and never reassigned afterwards. It also keeps a query string: subclasses supply
 * setQuery, and getQuery returns whatever value the query field currently holds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding extends ViewDataBinding {

    /**
     * Only getQuery reads this field here; it stays null until a subclass assigns it.
     */
    protected String query;

    public final Button button;
    public final View topDivider;
    public final View bottomDivider;
    public final EditText searchField;
    public final View emptyView;
    public final RecyclerView list;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView counterText;
    public final TextView errorText;
    public final TextView helperText;
    public final TextView actionText;

    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, View topDivider, View bottomDivider, EditText searchField, View emptyView, RecyclerView list, TextView titleText, TextView subtitleText, TextView hintText, TextView counterText, TextView errorText, TextView helperText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.searchField = searchField;
        this.emptyView = emptyView;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.errorText = errorText;
        this.helperText = helperText;
        this.actionText = actionText;

    }

    /**
     * Left to subclasses to decide whether the value is stored in query and whether the views are
     * updated from it.
     */
    public abstract void setQuery(String query);

    /**
     * Returns the stored field as is, so it yields null before any assignment.
     */
    public String getQuery() { return query; }

}
