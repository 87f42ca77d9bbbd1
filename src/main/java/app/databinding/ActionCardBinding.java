/*
 * Abstract data binding for a card layout with a close image, a content container, two description
 * texts, a progress bar, a title and a button. It keeps only typed view references and declares no
 * bindable variables. Each field is final and set once in the constructor, so a subclass must pass
 * every view when it is created.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;
    @NonNull
    public final android.widget.TextView descriptionOne;
    @NonNull
    public final android.widget.TextView descriptionTwo;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.Button useMyNhsNumberButton;

    /**
     * The super call must come first, as Java requires. The other arguments map onto the fields by
     * position, and three of them are TextViews, so swapping two of those still compiles but
     * points the fields at the wrong views.
     */
    protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView closeButton
        , androidx.constraintlayout.widget.ConstraintLayout contentContainer
        , android.widget.TextView descriptionOne
        , android.widget.TextView descriptionTwo
        , android.widget.ProgressBar progressBar
        , android.widget.TextView title
        , android.widget.Button useMyNhsNumberButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.contentContainer = contentContainer;
        this.descriptionOne = descriptionOne;
        this.descriptionTwo = descriptionTwo;
        this.progressBar = progressBar;
        this.title = title;
        this.useMyNhsNumberButton = useMyNhsNumberButton;
    }
}
