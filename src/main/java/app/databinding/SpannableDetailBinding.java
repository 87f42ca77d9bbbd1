package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SpannableDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final android.widget.LinearLayout btnLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    @NonNull
    public final android.widget.LinearLayout contentContainer;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.core.widget.NestedScrollView svContentLayoutScrollContainer;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.widget.TextView titleLabel;
    @NonNull
    public final android.widget.TextView descriptionLabel;
    @NonNull
    public final android.widget.Button useMyNhsNumberButton;

    @Bindable
    protected android.text.SpannableString titleText;

    @Bindable
    protected android.text.SpannableString subtitleText;

    protected SpannableDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bottomDivider
        , android.widget.LinearLayout btnLayout
        , androidx.appcompat.widget.AppCompatImageView closeButton
        , android.widget.LinearLayout contentContainer
        , android.widget.ProgressBar progressBar
        , androidx.core.widget.NestedScrollView svContentLayoutScrollContainer
        , android.widget.TextView title
        , android.view.View topDivider
        , android.widget.TextView titleLabel
        , android.widget.TextView descriptionLabel
        , android.widget.Button useMyNhsNumberButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.btnLayout = btnLayout;
        this.closeButton = closeButton;
        this.contentContainer = contentContainer;
        this.progressBar = progressBar;
        this.svContentLayoutScrollContainer = svContentLayoutScrollContainer;
        this.title = title;
        this.topDivider = topDivider;
        this.titleLabel = titleLabel;
        this.descriptionLabel = descriptionLabel;
        this.useMyNhsNumberButton = useMyNhsNumberButton;
    }

    public abstract void setTitle(@Nullable android.text.SpannableString title);

    public abstract void setDescription(@Nullable android.text.SpannableString description);
}
