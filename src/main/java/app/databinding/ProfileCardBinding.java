/*
 * Holds the thirteen views of a profile card layout in public final fields for a subclass to
 * supply through the constructor. There are no variables and no setters, so screens only read
 * views from these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Any dirty tracking and binding passes come from ViewDataBinding and the concrete subclass.
 */
abstract public class ProfileCardBinding extends ViewDataBinding {
    // views
    public final Button primaryButton;
    public final Button secondaryButton;
    public final CardView infoCard;
    public final AppCompatImageView avatarImage;
    public final ConstraintLayout contentLayout;
    public final TextView nameText;
    public final ImageView iconImage;
    public final TextView detailOne;
    public final TextView detailTwo;
    public final TextView detailThree;
    public final ProgressBar loadingBar;
    public final NestedScrollView scrollContainer;
    public final TextView footerText;

    /**
     * The views are passed by position, and two Buttons and several TextViews share types, so
     * swapping arguments would still compile but would wire the wrong views.
     */
    protected ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton
        , Button secondaryButton
        , CardView infoCard
        , AppCompatImageView avatarImage
        , ConstraintLayout contentLayout
        , TextView nameText
        , ImageView iconImage
        , TextView detailOne
        , TextView detailTwo
        , TextView detailThree
        , ProgressBar loadingBar
        , NestedScrollView scrollContainer
        , TextView footerText
    ) {
        // The subclass chooses the local field count, which sizes the base class's observable
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.infoCard = infoCard;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.loadingBar = loadingBar;
        this.scrollContainer = scrollContainer;
        this.footerText = footerText;
    }
}
