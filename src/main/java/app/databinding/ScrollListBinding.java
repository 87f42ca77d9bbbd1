/*
 * Holds typed references to the views of a scrolling list screen, together with three Boolean
 * variables for loading, empty and enabled state. The class is abstract. It stores the view
 * references passed to its protected constructor and keeps the variables in protected fields that
 * a subclass's bind code can read. The three setters are left abstract, so each subclass decides
 * how a new value is recorded and rebound.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListBinding extends ViewDataBinding {
    public final TextView titleText;
    public final Button actionButton;
    public final ConstraintLayout headerLayout;
    public final TextView subtitleText;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final ImageView iconView;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final TextView footerText;
    public final RecyclerView listView;
    public final NestedScrollView scrollView;
    public final View dividerView;
    public final TextView countText;
    /**
     * These are Boolean objects, so they can hold null as well as true or false, and they start
     * null. Bind code that reads them has to treat null as a possible value.
     */
    protected Boolean isLoading;
    protected Boolean isEmpty;
    protected Boolean isEnabled;

    protected ScrollListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , Button actionButton
            , ConstraintLayout headerLayout
            , TextView subtitleText
            , LinearLayout topLayout
            , LinearLayout bottomLayout
            , ImageView iconView
            , ConstraintLayout contentLayout
            , ProgressBar progressBar
            , TextView footerText
            , RecyclerView listView
            , NestedScrollView scrollView
            , View dividerView
            , TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.footerText = footerText;
        this.listView = listView;
        this.scrollView = scrollView;
        this.dividerView = dividerView;
        this.countText = countText;
    }

    /**
     * Declared here so callers can set state through this base type without knowing which concrete
     * binding they hold.
     */
    public abstract void setLoading(@Nullable Boolean value);

    public abstract void setEmpty(@Nullable Boolean value);

    public abstract void setEnabled(@Nullable Boolean value);
}
