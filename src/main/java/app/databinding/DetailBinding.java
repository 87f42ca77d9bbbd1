/*
 * Holds fixed references to a detail screen's action button, progress bar, scroll view, layout
 * containers, ten detail text views and three bindings of included layouts, plus a bindable title
 * that a subclass applies through setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("all")
public abstract class DetailBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    /**
     * Not a view but the binding of an included layout, so its own views are reached through this
     * object.
     */
    @NonNull
    public final ErrorViewBinding header;

    @NonNull
    public final View divider;

    /**
     * Another included layout's binding; its views and variables are driven through this object
     * rather than directly.
     */
    @NonNull
    public final RecyclerCardBinding2 summaryCard;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View separator;

    @NonNull
    public final LinearLayout detailsContainer;

    /**
     * Also an included layout's binding, despite being named as a view.
     */
    @NonNull
    public final ValidatedFormBinding7 priceView;

    /**
     * The ten detail text views are plain fields with no bound values of their own; callers set
     * their text directly.
     */
    @NonNull
    public final TextView detailText1;

    @NonNull
    public final TextView detailText2;

    @NonNull
    public final TextView detailText3;

    @NonNull
    public final TextView detailText4;

    @NonNull
    public final TextView detailText5;

    @NonNull
    public final TextView detailText6;

    @NonNull
    public final TextView detailText7;

    @NonNull
    public final TextView detailText8;

    @NonNull
    public final TextView detailText9;

    @NonNull
    public final TextView detailText10;

    @Bindable
    protected String title;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then stores each
     * argument as given, with no checks.
     */
    protected DetailBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull Button actionButton, @NonNull ErrorViewBinding header,
            @NonNull View divider, @NonNull RecyclerCardBinding2 summaryCard,
            @NonNull LinearLayout container, @NonNull ProgressBar progressBar,
            @NonNull NestedScrollView scrollView, @NonNull View separator,
            @NonNull LinearLayout detailsContainer, @NonNull ValidatedFormBinding7 priceView,
            @NonNull TextView detailText1, @NonNull TextView detailText2,
            @NonNull TextView detailText3, @NonNull TextView detailText4,
            @NonNull TextView detailText5, @NonNull TextView detailText6,
            @NonNull TextView detailText7, @NonNull TextView detailText8,
            @NonNull TextView detailText9, @NonNull TextView detailText10) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.header = header;
        this.divider = divider;
        this.summaryCard = summaryCard;
        this.container = container;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.separator = separator;
        this.detailsContainer = detailsContainer;
        this.priceView = priceView;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
        this.detailText10 = detailText10;
    }

    /**
     * Left abstract, so the subclass decides how the title reaches the views.
     */
    public abstract void setTitle(@Nullable String value);

}
