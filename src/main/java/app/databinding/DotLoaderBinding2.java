/*
 * Stores the seven views of a loader screen, among them a DotLoaderView and a LatoBlackTextView,
 * in public final fields for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.DotLoaderView;
import com.rennevo.util.ui.LatoBlackTextView;

/**
 * Declares no variables or setters; a subclass supplies executeBindings and any binding logic.
 */
public abstract class DotLoaderBinding2 extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final Button actionButton;
    public final LinearLayout contentLayout;
    public final ConstraintLayout rootLayout;
    public final DotLoaderView loaderView;
    public final AppCompatTextView statusText;
    public final LatoBlackTextView titleView;

    protected DotLoaderBinding2(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView iconView
            , Button actionButton
            , LinearLayout contentLayout
            , ConstraintLayout rootLayout
            , DotLoaderView loaderView
            , AppCompatTextView statusText
            , LatoBlackTextView titleView
    ) {
        // Java requires the superclass call to come first; after it, each view is stored unchanged
        // and unchecked in its final field.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.loaderView = loaderView;
        this.statusText = statusText;
        this.titleView = titleView;
    }
}
