package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Auto-generated binding class
 */
public abstract class CardTextBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final android.widget.TextView message;

    /**
     * Binding constructor
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     * @param localFieldCount  local field count
     * @param card             The card View.
     * @param message          The message view.
     */
    protected CardTextBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            CardView card, TextView message) {
        // This binding only holds the card and message views. It declares no variables or setters,
        // so nothing here writes the message text.
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.message = message;
    }

}
