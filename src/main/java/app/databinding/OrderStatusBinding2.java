/*
 * Holds fixed references to an order status layout: a title, two cards, a status text with an
 * OrderProgressView and progress bar, an icon and label, an action row with text and arrow, three
 * footer texts and an optional included-layout binding. No bindable variables exist, so callers
 * set every value directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennevo.prescriptions.view.OrderProgressView;

@SuppressWarnings("all")
public abstract class OrderStatusBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView topCard;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final CardView bottomCard;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final OrderProgressView progressView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    @Nullable
    public final ButtonImageTextBinding orderItem;

    /**
     * The action layout, its text and the arrow are separate references, so each can be changed
     * independently.
     */
    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final TextView footerOne;

    @NonNull
    public final TextView footerTwo;

    @NonNull
    public final TextView footerThree;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then stores each
     * argument as given; only orderItem may be null.
     */
    protected OrderStatusBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull TextView titleView,
            @NonNull ConstraintLayout rootLayout, @NonNull CardView topCard,
            @NonNull LinearLayout detailsLayout, @NonNull CardView bottomCard,
            @NonNull TextView statusView, @NonNull OrderProgressView progressView,
            @NonNull ProgressBar progressBar, @NonNull ImageView iconView,
            @NonNull TextView labelView, @Nullable ButtonImageTextBinding orderItem,
            @NonNull LinearLayout actionLayout, @NonNull TextView actionText,
            @NonNull ImageView arrowView, @NonNull TextView footerOne, @NonNull TextView footerTwo,
            @NonNull TextView footerThree) {
        // Every field is final and assigned only here, so the references never change after
        // construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.topCard = topCard;
        this.detailsLayout = detailsLayout;
        this.bottomCard = bottomCard;
        this.statusView = statusView;
        this.progressView = progressView;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.labelView = labelView;
        this.orderItem = orderItem;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.arrowView = arrowView;
        this.footerOne = footerOne;
        this.footerTwo = footerTwo;
        this.footerThree = footerThree;
    }
}
