/*
 * Abstract binding for a row with an icon and four text views, backed by a nullable PromoCard
 * model that a subclass stores through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.imagerow.PromoCard;

public abstract class ImageTextRowBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView actionText;
    /**
     * Protected so the implementing subclass can read it while binding; null is permitted.
     */
    @Nullable
    protected PromoCard viewModel;

    protected ImageTextRowBinding(@Nullable final Object bindingComponent, @NonNull final View view, final int n, @NonNull final ImageView icon, @NonNull final TextView titleText, @NonNull final TextView subtitleText, @NonNull final TextView detailText, @NonNull final TextView actionText) {
        super(bindingComponent, view, n);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionText = actionText;
    }

    /**
     * Implemented by the concrete subclass and accepts null.
     */
    public abstract void setViewModel(@Nullable final PromoCard viewModel);
}
