/*
 * Base binding that holds a set of views given once by a subclass and never reassigned: two plain
 * Views, an image, a button, two LinearLayouts, two TextViews, a ProgressBar, a RecyclerView and a
 * NestedScrollView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBaseBinding extends ViewDataBinding {

    @NonNull
    public final View headerDivider;


    @NonNull
    public final AppCompatImageView iconView;


    @NonNull
    public final Button retryButton;


    @NonNull
    public final LinearLayout contentLayout;


    @NonNull
    public final LinearLayout emptyLayout;


    @NonNull
    public final TextView emptyText;


    @NonNull
    public final ProgressBar progressBar;


    @NonNull
    public final RecyclerView listView;


    @NonNull
    public final NestedScrollView scrollView;


    @NonNull
    public final TextView footerText;


    @NonNull
    public final View bottomDivider;

    protected ProgressListBaseBinding(Object bindingComponent, View view, int fieldCount, View headerDivider, AppCompatImageView imageView,
            Button button, LinearLayout contentLayout, LinearLayout emptyLayout, TextView emptyText, ProgressBar progressBar,
            RecyclerView listView, NestedScrollView scrollView, TextView footerPrivacy, View datePickerSeparatorView) {
        super (bindingComponent, view, fieldCount);

        this.headerDivider = headerDivider;

        this.iconView = imageView;

        this.retryButton = button;

        this.contentLayout = contentLayout;

        this.emptyLayout = emptyLayout;

        this.emptyText = emptyText;

        this.progressBar = progressBar;

        this.listView = listView;

        this.scrollView = scrollView;

        this.footerText = footerPrivacy;

        // The last argument becomes bottomDivider, which is typed only as View, so any view type
        // is accepted here.
        this.bottomDivider = datePickerSeparatorView;

    }
}
