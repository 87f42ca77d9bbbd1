/*
 * Holds public final references to ten views of an article screen, passed in once by a subclass
 * through the protected constructor. It adds no bound variables, so the rebind machinery of
 * ViewDataBinding has nothing of its own to update here. The fields serve only as a typed way to
 * reach the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract; a concrete subclass locates the views and supplies them in constructor order.
 */
public abstract class FragmentArticleBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.view.View bottomDivider;
    @androidx.annotation.NonNull
    public final android.widget.Button btnAction;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llHeader;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llContent;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvHeading;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar pbLoading;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView svContent;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvBody;
    @androidx.annotation.NonNull
    public final android.view.View divider;

    /**
     * rootView goes to the superclass; bottomDivider is the bottom_divider view.
     */
    protected FragmentArticleBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View rootView, int localFieldCount
        , @androidx.annotation.NonNull android.view.View bottomDivider
        , @androidx.annotation.NonNull android.widget.Button btnAction
        , @androidx.annotation.NonNull android.widget.LinearLayout llHeader
        , @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView ivClose
        , @androidx.annotation.NonNull android.widget.LinearLayout llContent
        , @androidx.annotation.NonNull android.widget.TextView tvHeading
        , @androidx.annotation.NonNull android.widget.ProgressBar pbLoading
        , @androidx.annotation.NonNull androidx.core.widget.NestedScrollView svContent
        , @androidx.annotation.NonNull android.widget.TextView tvBody
        , @androidx.annotation.NonNull android.view.View divider
        ) {
        // The NonNull annotations on the view parameters are advice to callers; nothing here
        // checks them.
        super(bindingComponent, rootView, localFieldCount);
        // Argument order matters. The parameters include two Views, two LinearLayouts and two
        // TextViews, so a subclass that swaps one of these pairs still compiles but fills the
        // wrong fields.
        this.bottomDivider = bottomDivider;
        this.btnAction = btnAction;
        this.llHeader = llHeader;
        this.ivClose = ivClose;
        this.llContent = llContent;
        this.tvHeading = tvHeading;
        this.pbLoading = pbLoading;
        this.svContent = svContent;
        this.tvBody = tvBody;
        this.divider = divider;
    }
}
