/*
 * Declares the view fields of a drug card layout: a ConstraintLayout container inside a CardView,
 * a status icon and three texts, plus an ArticleLink view-model slot. A subclass passes the
 * located views to the protected constructor and supplies setViewModel. mViewModel is protected so
 * the subclass can read it when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.feed.ArticleLink;
import com.rennevo.util.ui.LatoBlackTextView;

public abstract class DrugCardBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final AppCompatImageView statusIcon;
    public final CardView card;
    public final TextView primaryText;
    public final LatoBlackTextView descriptionText;
    public final TextView secondaryText;
    protected ArticleLink mViewModel;

    protected DrugCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, AppCompatImageView statusIcon, CardView card, TextView primaryText, LatoBlackTextView descriptionText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.statusIcon = statusIcon;
        this.card = card;
        this.primaryText = primaryText;
        this.descriptionText = descriptionText;
        this.secondaryText = secondaryText;
    }

    public abstract void setViewModel(ArticleLink viewModel);
}
