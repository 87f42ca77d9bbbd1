/*
 * Abstract binding for a scrolling layout with a card, title and body text, a done button and a
 * progress bar. It holds view references only, with no variables or setters, so the owning screen
 * sets text and visibility itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollCardBinding extends ViewDataBinding {
    @NonNull
    public final Button doneButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final CardView infoCard;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;

    /**
     * The int argument goes unchanged to ViewDataBinding, and the six views stay fixed for the
     * binding's lifetime.
     */
    protected ScrollCardBinding(@Nullable final Object bindingComponent, @NonNull final View view, final int n, @NonNull final Button doneButton, @NonNull final ProgressBar progressBar, @NonNull final ScrollView scrollView, @NonNull final CardView infoCard, @NonNull final TextView titleText, @NonNull final TextView bodyText) {
        super(bindingComponent, view, n);
        this.doneButton = doneButton;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.infoCard = infoCard;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

}
