/*
 * Abstract data-binding holder for a header layout. It keeps final references to a button, an
 * icon, a title and a subtitle view, plus a nullable UpdateStep model that a concrete subclass
 * stores through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.arrival.UpdateStep;
import com.rennevo.util.ui.LatoBlackTextView;

public abstract class ArrivalHeaderBinding extends ViewDataBinding{
    @NonNull
    public final Button actionButton;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LatoBlackTextView subtitleText;
    @Nullable
    protected UpdateStep viewModel;

    /**
     * Passes the binding component, root view and int argument unchanged to ViewDataBinding. The
     * four views are assigned once and cannot be swapped later.
     */
    protected ArrivalHeaderBinding(@Nullable final Object bindingComponent, @NonNull final View view, final int n, @NonNull final Button actionButton, @NonNull final AppCompatImageView iconView, @NonNull final AppCompatTextView titleText, @NonNull final LatoBlackTextView subtitleText) {
        super(bindingComponent, view, n);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Implemented by the concrete subclass; null is accepted as a value.
     */
    public abstract void setViewModel(@Nullable final UpdateStep viewModel);
}
