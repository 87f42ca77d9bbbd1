/*
 * Holds the views of a validated form: a done button, one ValidatedEditTextView input, a divider,
 * the binding of an included RecyclerCardBinding2 layout, a container, a scroll view and eight
 * text views. It has three nullable variables (input text, error text and an enabled flag), which
 * a concrete subclass stores through the abstract setters. Views are fixed at construction and
 * exposed as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;

/**
 * Binding base class for validated form layouts
 */
public abstract class ValidatedFormBinding7 extends ViewDataBinding {
    @NonNull
    public final Button doneButton;
    @NonNull
    public final ValidatedEditTextView inputField;
    @NonNull
    public final View divider;
    /**
     * Binding of an included layout; its own views are reached through this object.
     */
    @NonNull
    public final RecyclerCardBinding2 formFieldBinding;
    @NonNull
    public final LinearLayout formContainer;
    @NonNull
    public final NestedScrollView contentScroll;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView statusText;
    /**
     * Protected so the implementing subclass can read it while binding; null is allowed.
     */
    @Nullable
    protected String inputText;
    /**
     * A boxed Boolean, so null is a third state next to true and false. Unboxing it without a null
     * check throws a NullPointerException.
     */
    @Nullable
    protected Boolean enabled;
    @Nullable
    protected String errorText;

    /**
     * Fourteen references follow the three ViewDataBinding arguments. Eight of them are TextViews
     * or AppCompatTextView, so the order must follow the parameter list or the wrong views get
     * bound.
     */
    protected ValidatedFormBinding7(@Nullable final Object bindingComponent, @NonNull final View view, final int n, @NonNull final Button doneButton, @NonNull final ValidatedEditTextView inputField, @NonNull final View divider, @NonNull final RecyclerCardBinding2 formFieldBinding, @NonNull final LinearLayout formContainer, @NonNull final NestedScrollView contentScroll, @NonNull final TextView labelOne, @NonNull final TextView labelTwo, @NonNull final TextView labelThree, @NonNull final TextView labelFour, @NonNull final TextView labelFive, @NonNull final AppCompatTextView captionText, @NonNull final TextView hintText, @NonNull final TextView statusText) {
        super(bindingComponent, view, n);
        this.doneButton = doneButton;
        this.inputField = inputField;
        this.divider = divider;
        this.formFieldBinding = formFieldBinding;
        this.formContainer = formContainer;
        this.contentScroll = contentScroll;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.captionText = captionText;
        this.hintText = hintText;
        this.statusText = statusText;
    }

    /**
     * The three setters are abstract; the concrete subclass decides how each nullable value
     * reaches the views.
     */
    public abstract void setInputText(@Nullable final String inputText);

    public abstract void setErrorText(@Nullable final String errorText);

    public abstract void setEnabled(@Nullable final Boolean enabled);
}
