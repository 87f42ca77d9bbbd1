package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseArticleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCardBackground;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCard;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline titleGuideline;
    @NonNull
    public final com.rennevo.util.ui.MerriWeatherFontTextView subtitleView;

    @Bindable
    protected app.banners.CardModel promo;

    protected BaseArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , androidx.constraintlayout.widget.ConstraintLayout clCardBackground
        , androidx.cardview.widget.CardView cardView
        , androidx.appcompat.widget.AppCompatImageView ivCard
        , androidx.constraintlayout.widget.Guideline titleGuideline
        , com.rennevo.util.ui.MerriWeatherFontTextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.clCardBackground = clCardBackground;
        this.cardView = cardView;
        this.ivCard = ivCard;
        this.titleGuideline = titleGuideline;
        this.subtitleView = subtitleView;
    }

    public abstract void setPromo(@Nullable app.banners.CardModel promo);
}
