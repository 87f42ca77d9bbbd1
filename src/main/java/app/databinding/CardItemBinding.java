/*
 * Holds a card row's views, a CardView with title and subtitle text, together with the
 * TriageTopicModel they display; a subclass implements setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.form.model.TriageTopicModel;

public abstract class CardItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    /**
     * Protected so a subclass can read it; it starts as null because the constructor does not
     * assign it.
     */
    protected TriageTopicModel model;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    protected CardItemBinding(Object component, View root, int fieldCount
            , CardView card
            , TextView titleText
            , TextView subtitleText
            ) {
        super(component, root, fieldCount);
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setModel(@Nullable TriageTopicModel model);
}
