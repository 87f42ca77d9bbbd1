/*
 * Keeps typed references to the views of a details panel: an action button, two dividers, a close
 * icon, a content layout, a scroll view, seven text views and a footer layout. The class is
 * abstract and has no variables or bind logic. A subclass resolves the views and passes them to
 * the protected constructor. That constructor forwards the binding component, root and local field
 * count to ViewDataBinding before storing each reference in its final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailsPanelBinding extends ViewDataBinding {
    public final Button actionButton;
    public final View topDivider;
    public final View bottomDivider;
    public final AppCompatImageView closeIcon;
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollView;
    public final TextView labelOne;
    public final TextView valueOne;
    public final TextView labelTwo;
    public final TextView valueTwo;
    public final TextView labelThree;
    public final TextView valueThree;
    public final TextView labelFour;
    public final LinearLayout footerLayout;

    /**
     * The parameters follow the field order, so a subclass must pass the views in exactly this
     * sequence. Same-typed views passed in the wrong place would be stored without any error.
     */
    protected DetailsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button actionButton
            , View topDivider
            , View bottomDivider
            , AppCompatImageView closeIcon
            , LinearLayout contentLayout
            , NestedScrollView scrollView
            , TextView labelOne
            , TextView valueOne
            , TextView labelTwo
            , TextView valueTwo
            , TextView labelThree
            , TextView valueThree
            , TextView labelFour
            , LinearLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.labelOne = labelOne;
        this.valueOne = valueOne;
        this.labelTwo = labelTwo;
        this.valueTwo = valueTwo;
        this.labelThree = labelThree;
        this.valueThree = valueThree;
        this.labelFour = labelFour;
        this.footerLayout = footerLayout;
    }
}
