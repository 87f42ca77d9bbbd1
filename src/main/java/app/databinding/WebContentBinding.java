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

/**
 * Base binding for a web content screen with nine bindable values, all nullable. The subclass
 * supplies the views and implements the setters.
 */
public abstract class WebContentBinding extends ViewDataBinding {

    /**
     * isLoading and isFavourite are boxed Booleans, so null is a third state apart from false.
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
    public final MerriWeatherFontTextView bpDescriptionTv;

    @NonNull
    public final ConstraintLayout clTopButtons;

    @NonNull
    public final ConstraintLayout detailsView;

    @NonNull
    public final TextView dialogCategoryTv;

    @NonNull
    public final TextView dialogDateTv;

    /**
     * This is the binding of an included layout, not a view; reach its views through that binding.
     */
    @NonNull
    public final ErrorViewBinding errorLayout;

    @NonNull
    public final AppCompatImageView fContactGpIv;

    @NonNull
    public final AppCompatImageView fMakeAppointmentIv;

    @NonNull
    public final AppCompatImageView fMakePrescriptionIv;

    @NonNull
    public final AppCompatImageView fMyNotesIv;

    @NonNull
    public final ProgressBar loadingPb;

    @NonNull
    public final NestedScrollView nestedScrollView1;

    @NonNull
    public final TextView sourceTv;

    @NonNull
    public final TextView subtitleTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final LinearLayout topButtons;

    @NonNull
    public final TextView urlTv;

    @NonNull
    public final WebView wv;

    /**
     * The parameter order differs from the field order. Adjacent TextView and AppCompatImageView
     * parameters can be swapped without a compile error, which binds the wrong view, so subclass
     * calls must keep this exact order.
     */
    protected WebContentBinding(@Nullable Object component, @NonNull View root,
                                int localFieldCount, LinearLayout bottomBar,
                                ConstraintLayout clTopButtons, LinearLayout topButtons,
                                ErrorViewBinding errorLayout, ConstraintLayout detailsView,
                                AppCompatImageView fContactGpIv,
                                AppCompatImageView fMakeAppointmentIv,
                                AppCompatImageView fMakePrescriptionIv,
                                AppCompatImageView fMyNotesIv, ProgressBar loadingPb,
                                NestedScrollView nestedScrollView1, TextView dialogCategoryTv,
                                TextView dialogDateTv, MerriWeatherFontTextView bpDescriptionTv,
                                TextView sourceTv, TextView subtitleTv, TextView titleTv,
                                TextView urlTv, WebView wv) {
        // localFieldCount is the number of observable fields the subclass tracks.
        super(component, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.clTopButtons = clTopButtons;
        this.topButtons = topButtons;
        this.errorLayout = errorLayout;
        this.detailsView = detailsView;
        this.fContactGpIv = fContactGpIv;
        this.fMakeAppointmentIv = fMakeAppointmentIv;
        this.fMakePrescriptionIv = fMakePrescriptionIv;
        this.fMyNotesIv = fMyNotesIv;
        this.loadingPb = loadingPb;
        this.nestedScrollView1 = nestedScrollView1;
        this.dialogCategoryTv = dialogCategoryTv;
        this.dialogDateTv = dialogDateTv;
        this.bpDescriptionTv = bpDescriptionTv;
        this.sourceTv = sourceTv;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
        this.urlTv = urlTv;
        this.wv = wv;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setBody(@Nullable String body);

    public abstract void setUrl(@Nullable String url);

    public abstract void setFooter(@Nullable String footer);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setFavourite(@Nullable Boolean favourite);

    /**
     * Returns the field directly, so the result is null until a value has been stored.
     */
    @Nullable
    public Boolean getFavourite() {
        return isFavourite;
    }

    public abstract void setDate(@Nullable String date);

    public abstract void setCategory(@Nullable String category);
}
