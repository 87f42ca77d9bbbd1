/*
 * Abstract binding for a screen built around a CoordinatorLayout with a Toolbar, title text,
 * progress bar, divider and two FrameLayouts. It also exposes the binding of an included
 * CardPracticeMessageBinding layout. No variables or setters are declared, so all state is set on
 * the views by the holder.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MainLayoutBinding extends ViewDataBinding{
    @NonNull
    public final FrameLayout contentContainer;
    /**
     * Binding of an included layout, held as an object so that its own views stay reachable.
     */
    @NonNull
    public final CardPracticeMessageBinding toolbarInclude;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * All fields are final, so this binding cannot be pointed at other views after construction.
     */
    protected MainLayoutBinding(@Nullable final Object bindingComponent, @NonNull final View view, final int n, @NonNull final FrameLayout contentContainer, @NonNull final CardPracticeMessageBinding toolbarInclude, @NonNull final View divider, @NonNull final TextView titleText, @NonNull final ProgressBar progressBar, @NonNull final CoordinatorLayout coordinatorLayout, @NonNull final Toolbar toolbar, @NonNull final FrameLayout fragmentContainer) {
        super(bindingComponent, view, n);
        this.contentContainer = contentContainer;
        this.toolbarInclude = toolbarInclude;
        this.divider = divider;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
    }

}
