/*
 * Holds typed references to the views of an action card layout (a constraint container, icon,
 * card, title, subtitle and header text view) plus the ArticleLink it shows. The constructor only
 * records the views after the base ViewDataBinding is set up, so each view field is assigned once.
 * A concrete subclass supplies setViewModel for the ArticleLink.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.LatoBlackTextView;

import app.home.feed.ArticleLink;

public abstract class CardActionBinding extends ViewDataBinding {


    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;

    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.TextView subtitleView;

    @NonNull
    public final LatoBlackTextView headerView;

    /**
     * Starts null until a subclass assigns it, for example in its setViewModel. It is protected so
     * that subclass can read it when binding.
     */
    protected ArticleLink mViewModel;

    protected CardActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout container, AppCompatImageView iconView,
                                CardView cardView, TextView titleView, TextView subtitleView,
                                LatoBlackTextView headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.headerView = headerView;
    }

    public abstract void setViewModel(@Nullable ArticleLink viewModel);
}
