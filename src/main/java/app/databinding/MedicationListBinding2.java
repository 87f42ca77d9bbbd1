/*
 * Exposes the views of a medication list screen as final fields. These are a card with header and
 * title texts, a RecyclerView with an empty-state text, a progress bar, an action button, a
 * ConstraintLayout Group, a RelativeLayout container and a NestedScrollView. It declares no
 * variables and no bindings of its own. A concrete subclass maps the views from the inflated tree
 * and passes them to the protected constructor, which stores each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.util.ui.LatoBlackTextView;

public abstract class MedicationListBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final CardView card;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling
     * this one field shows or hides several views together.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final LatoBlackTextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final NestedScrollView scrollContainer;

    protected MedicationListBinding2(Object bindingComponent, View root, int localFieldCount
            , CardView card
            , Group group
            , TextView headerText
            , LatoBlackTextView titleText
            , RecyclerView recyclerView
            , TextView emptyText
            , ProgressBar progressBar
            , AppCompatButton actionButton
            , RelativeLayout container
            , NestedScrollView scrollContainer
    ) {
        // Views are stored only after the superclass constructor has run; each parameter must be
        // non-null, as the @NonNull fields declare.
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.group = group;
        this.headerText = headerText;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.container = container;
        this.scrollContainer = scrollContainer;
    }
}
