/*
 * Holds the views of a web content screen: title, subtitle, body, URL, footer, date and category
 * text, a WebView, a progress bar, four icons, button bars and an included error layout binding.
 * Nine bindable values sit in protected fields, each changed through an abstract setter that the
 * subclass implements. Eight of them can be read back through the plain getters here, which return
 * the stored field with no conversion. isLoading has a setter but no getter.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.MerriWeatherFontTextView;

public abstract class WebContentBinding extends ViewDataBinding {

    /**
     * The boxed flags here, isLoading and isFavourite, can be null as well as true or false, and
     * they start null.
     */
    @Nullable
    @Bindable
    protected Boolean isLoading;
    @Nullable
    @Bindable
    protected String title;
    @Nullable
    @Bindable
    protected String subtitle;
    @Nullable
    @Bindable
    protected Boolean isFavourite;
    @Nullable
    @Bindable
    protected String body;
    @Nullable
    @Bindable
    protected String url;
    @Nullable
    @Bindable
    protected String footer;
    @Nullable
    @Bindable
    protected String date;
    @Nullable
    @Bindable
    protected String category;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final MerriWeatherFontTextView bodyView;

    @NonNull
    public final ConstraintLayout clTopButtons;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView categoryView;

    @NonNull
    public final TextView dateView;

    /**
     * Binding of an included layout, so that layout's own views are reached through this field
     * rather than directly on this class.
     */
    @NonNull
    public final ErrorViewBinding includedBinding;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout topButtons;

    @NonNull
    public final TextView urlView;

    /**
     * Typed as WebView, so callers can load and configure content through this reference directly.
     */
    @NonNull
    public final WebView webView;

    /**
     * Argument order differs from field order. For instance, clTopButtons and topButtons come
     * right after bottomBar, and includedBinding is fourth. The many TextView and
     * AppCompatImageView neighbours mean a misordered call compiles.
     */
    protected WebContentBinding(@Nullable Object component, @NonNull View root,
                                int localFieldCount, LinearLayout bottomBar,
                                ConstraintLayout clTopButtons, LinearLayout topButtons,
                                ErrorViewBinding includedBinding, ConstraintLayout bottomLayout,
                                AppCompatImageView iconOne,
                                AppCompatImageView iconTwo,
                                AppCompatImageView iconThree,
                                AppCompatImageView iconFour, ProgressBar progressBar,
                                NestedScrollView scrollView, TextView categoryView,
                                TextView dateView, MerriWeatherFontTextView bodyView,
                                TextView footerView, TextView subtitleView, TextView titleView,
                                TextView urlView, WebView webView) {
        super(component, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.clTopButtons = clTopButtons;
        this.topButtons = topButtons;
        this.includedBinding = includedBinding;
        this.bottomLayout = bottomLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.categoryView = categoryView;
        this.dateView = dateView;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.urlView = urlView;
        this.webView = webView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setBody(@Nullable String body);

    public abstract void setUrl(@Nullable String url);

    public abstract void setFooter(@Nullable String footer);

    /**
     * The setter is named setLoading while the field is isLoading, and this class declares no
     * matching getter.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    /**
     * Paired with getFavourite below, making this the one boolean value that can be read back.
     */
    public abstract void setFavourite(@Nullable Boolean favourite);

    /**
     * Returns null until a value has been stored, and reads the field directly without triggering
     * a rebind.
     */
    @Nullable
    public Boolean getFavourite() {
        return isFavourite;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getBody() {
        return body;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    @Nullable
    public String getFooter() {
        return footer;
    }

    /**
     * Like the other getters, returns the last value stored in the field, or null.
     */
    @Nullable
    public String getDate() {
        return date;
    }

    @Nullable
    public String getCategory() {
        return category;
    }

    public abstract void setDate(@Nullable String date);

    public abstract void setCategory(@Nullable String category);
}
