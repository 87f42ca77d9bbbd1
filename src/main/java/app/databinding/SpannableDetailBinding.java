/*
 * Declares widget handles and two SpannableString variables for a detail layout with a title,
 * description, summary, action button, progress bar and scroll view. Callers supply styled text
 * through the abstract setters. The getters return the stored fields directly: getTitle reads
 * titleText and getDescription reads subtitleText.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SpannableDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View separatorView;
    @NonNull
    public final android.widget.LinearLayout btnLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final android.widget.LinearLayout contentContainer;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView summaryText;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.TextView titleLabel;
    @NonNull
    public final android.widget.TextView descriptionLabel;
    @NonNull
    public final android.widget.Button actionButton;

    /**
     * SpannableString keeps spans such as styling, so the text can carry formatting into a
     * TextView; null is allowed.
     */
    @Bindable
    protected android.text.SpannableString titleText;

    @Bindable
    protected android.text.SpannableString subtitleText;

    /**
     * Widgets are stored in the order given, and several share a type, such as the two plain Views
     * and the TextViews, so callers must keep positions aligned.
     */
    protected SpannableDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View separatorView
        , android.widget.LinearLayout btnLayout
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , android.widget.LinearLayout contentContainer
        , android.widget.ProgressBar progressBar
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView summaryText
        , android.view.View dividerView
        , android.widget.TextView titleLabel
        , android.widget.TextView descriptionLabel
        , android.widget.Button actionButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separatorView = separatorView;
        this.btnLayout = btnLayout;
        this.iconImage = iconImage;
        this.contentContainer = contentContainer;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.summaryText = summaryText;
        this.dividerView = dividerView;
        this.titleLabel = titleLabel;
        this.descriptionLabel = descriptionLabel;
        this.actionButton = actionButton;
    }

    public abstract void setTitle(@Nullable android.text.SpannableString title);

    public abstract void setDescription(@Nullable android.text.SpannableString description);

    /**
     * Returns titleText as stored, which may be null.
     */
    @Nullable
    public android.text.SpannableString getTitle() {
        return titleText;
    }

    /**
     * Reads subtitleText, not a field named description; whether that field is filled depends on
     * the subclass's setDescription.
     */
    @Nullable
    public android.text.SpannableString getDescription() {
        return subtitleText;
    }
}
