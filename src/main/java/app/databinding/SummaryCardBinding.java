/*
 * Abstract binding for a summary card layout with a CardView, an action button and five TextViews
 * for title, value, detail, left and right text. It keeps references only and declares no
 * variables, so callers fill the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView summaryCard;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;

    /**
     * Five parameters share the TextView type, so passing them out of order compiles but binds the
     * wrong views.
     */
    protected SummaryCardBinding(@Nullable final Object bindingComponent, @NonNull final View view, final int n, @NonNull final CardView summaryCard, @NonNull final TextView titleText, @NonNull final TextView valueText, @NonNull final TextView detailText, @NonNull final Button actionButton, @NonNull final TextView leftText, @NonNull final TextView rightText) {
        super(bindingComponent, view, n);
        this.summaryCard = summaryCard;
        this.titleText = titleText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.actionButton = actionButton;
        this.leftText = leftText;
        this.rightText = rightText;
    }

}
