/*
 * Abstract binding for a card layout with two CardViews, two icons, top and bottom
 * ConstraintLayout sections, an action row, a badge container and three text views. Its one
 * variable is a nullable Boolean named expanded, set by a concrete subclass through the abstract
 * setExpanded. Every view reference is public and final.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileCardBinding2 extends ViewDataBinding {
    @NonNull
    public final CardView primaryCard;
    @NonNull
    public final CardView secondaryCard;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final ConstraintLayout topSection;
    @NonNull
    public final ConstraintLayout bottomSection;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final FrameLayout badgeContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatTextView captionText;
    /**
     * A boxed Boolean has three states: true, false and null. Code that reads it must check for
     * null before unboxing, or a NullPointerException follows.
     */
    @Nullable
    protected Boolean expanded;

    /**
     * Views are passed in parameter order. The two CardViews, two icons and two ConstraintLayouts
     * each share a type, so a swapped pair compiles but binds the wrong view.
     */
    protected ProfileCardBinding2(@Nullable final Object bindingComponent, @NonNull final View view, final int n, @NonNull final CardView primaryCard, @NonNull final CardView secondaryCard, @NonNull final AppCompatImageView leftIcon, @NonNull final AppCompatImageView rightIcon, @NonNull final ConstraintLayout topSection, @NonNull final ConstraintLayout bottomSection, @NonNull final LinearLayout actionRow, @NonNull final FrameLayout badgeContainer, @NonNull final TextView titleText, @NonNull final TextView subtitleText, @NonNull final AppCompatTextView captionText) {
        super(bindingComponent, view, n);
        this.primaryCard = primaryCard;
        this.secondaryCard = secondaryCard;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topSection = topSection;
        this.bottomSection = bottomSection;
        this.actionRow = actionRow;
        this.badgeContainer = badgeContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    /**
     * Accepts null as well as true and false; the concrete subclass defines what each value does.
     */
    public abstract void setExpanded(@Nullable final Boolean expanded);
}
