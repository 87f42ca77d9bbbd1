/*
 * Abstract binding for a layout with header and footer dividers, an icon, a close button, left and
 * right LinearLayouts and TextViews, a progress bar, a NestedScrollView and footer text. It
 * declares no variables or setters and only exposes the views for the owning code to drive.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollableFormBinding2 extends ViewDataBinding{
    @NonNull
    public final View headerDivider;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final Button closeButton;
    /**
     * The left and right containers and texts are separate fields of the same types, so mixing
     * them up compiles but acts on the other side.
     */
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final NestedScrollView contentScroll;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View footerDivider;

    /**
     * o is the binding component. Views must be given in parameter order, where two Views, two
     * LinearLayouts and three TextViews share types.
     */
    protected ScrollableFormBinding2(@Nullable final Object o, @NonNull final View view, final int n, @NonNull final View headerDivider, @NonNull final AppCompatImageView iconView, @NonNull final Button closeButton, @NonNull final LinearLayout leftContainer, @NonNull final LinearLayout rightContainer, @NonNull final TextView leftText, @NonNull final ProgressBar progressBar, @NonNull final TextView rightText, @NonNull final NestedScrollView contentScroll, @NonNull final TextView footerText, @NonNull final View footerDivider) {
        super(o, view, n);
        this.headerDivider = headerDivider;
        this.iconView = iconView;
        this.closeButton = closeButton;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.leftText = leftText;
        this.progressBar = progressBar;
        this.rightText = rightText;
        this.contentScroll = contentScroll;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
    }
}
