/*
 * Holds typed, final references to the views of a screen layout, so callers can reach each view
 * without looking it up by id. It declares no bound variables or setters. Its whole job is to keep
 * the fifteen views that a subclass passes once through the protected constructor. Every field is
 * public and final, set exactly once during construction and never reassigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so every instance comes from a concrete subclass that finds each view and hands it to
 * the constructor below.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    /**
     * Filled from the constructor parameter named root, not from one named bottomDivider. The
     * position of the argument in the subclass call decides which view lands here.
     */
    @androidx.annotation.NonNull
    public final android.view.View bottomDivider;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @androidx.annotation.NonNull
    public final android.widget.Button btnAction;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llTop;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llBottom;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar pbLoading;
    @androidx.annotation.NonNull
    public final android.widget.RadioButton rbOptionOne;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout flContainerOne;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout flContainerTwo;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout flContainerThree;
    @androidx.annotation.NonNull
    public final android.widget.RadioButton rbOptionTwo;
    @androidx.annotation.NonNull
    public final android.widget.RadioButton rbOptionThree;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView svContent;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public final android.view.View divider;

    /**
     * bindingComponent, rootView and localFieldCount go straight to ViewDataBinding, and the
     * fifteen views after them are only stored. All are positional, so a subclass that swaps two
     * views of the same type, such as the three RadioButtons or FrameLayouts, still compiles but
     * fills the wrong fields.
     */
    protected ActivityHomeBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View rootView, int localFieldCount
        , @androidx.annotation.NonNull android.view.View root
        , @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView ivBack
        , @androidx.annotation.NonNull android.widget.Button btnAction
        , @androidx.annotation.NonNull android.widget.LinearLayout llTop
        , @androidx.annotation.NonNull android.widget.LinearLayout llBottom
        , @androidx.annotation.NonNull android.widget.ProgressBar pbLoading
        , @androidx.annotation.NonNull android.widget.RadioButton rbOptionOne
        , @androidx.annotation.NonNull android.widget.FrameLayout flContainerOne
        , @androidx.annotation.NonNull android.widget.FrameLayout flContainerTwo
        , @androidx.annotation.NonNull android.widget.FrameLayout flContainerThree
        , @androidx.annotation.NonNull android.widget.RadioButton rbOptionTwo
        , @androidx.annotation.NonNull android.widget.RadioButton rbOptionThree
        , @androidx.annotation.NonNull androidx.core.widget.NestedScrollView svContent
        , @androidx.annotation.NonNull android.widget.TextView tvTitle
        , @androidx.annotation.NonNull android.view.View divider
        ) {
        // The base class keeps rootView as the binding's root, apart from the root argument that
        // is stored below.
        super(bindingComponent, rootView, localFieldCount);
        this.bottomDivider = root;
        this.ivBack = ivBack;
        this.btnAction = btnAction;
        this.llTop = llTop;
        this.llBottom = llBottom;
        this.pbLoading = pbLoading;
        this.rbOptionOne = rbOptionOne;
        this.flContainerOne = flContainerOne;
        this.flContainerTwo = flContainerTwo;
        this.flContainerThree = flContainerThree;
        this.rbOptionTwo = rbOptionTwo;
        this.rbOptionThree = rbOptionThree;
        this.svContent = svContent;
        this.tvTitle = tvTitle;
        this.divider = divider;
    }
}
