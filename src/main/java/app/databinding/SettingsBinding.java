/*
 * Holds the views of a settings layout and five Boolean variables. There are seventeen public
 * final fields, and two of them, sectionHeader and listSection, are bindings of included layouts
 * rather than views. A concrete subclass supplies everything through the constructor and
 * implements the five abstract setters. The getters read the protected fields directly, and their
 * numbering does not follow the field names: getFirstFlag reads mFlagFive, getSecondFlag reads
 * mFlagOne, and so on. Anyone pairing setters with getters must go by these bodies.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class SettingsBinding extends ViewDataBinding {
    // views
    public final LinearLayout rootLayout;
    /**
     * This is a nested binding, so its views are reached through its own fields, not as a View
     * here.
     */
    public final StudyDescriptionBinding2 sectionHeader;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * A plain framework Switch; its on and off state is not tied to any of the variables in this
     * class.
     */
    public final Switch enabledSwitch;
    public final ConstraintLayout contentLayout;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    /**
     * Another nested binding, for the list section's included layout.
     */
    public final ArticlesSectionBinding listSection;
    public final ProgressBar loadingBar;
    public final RecyclerView itemList;
    public final NestedScrollView scrollContainer;
    public final View divider;
    public final TextView footerText;
    public final TextView footerLabel;
    // variables
    protected Boolean mFlagThree;
    protected Boolean mFlagOne;
    protected Boolean mFlagFour;
    protected Boolean mFlagFive;
    protected Boolean mFlagTwo;

    /**
     * The seventeen arguments are positional and several share a type, so the subclass must keep
     * this exact order.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , StudyDescriptionBinding2 sectionHeader
        , TextView titleText
        , TextView subtitleText
        , Switch enabledSwitch
        , ConstraintLayout contentLayout
        , TextView labelOne
        , TextView labelTwo
        , LinearLayout rowOne
        , LinearLayout rowTwo
        , ArticlesSectionBinding listSection
        , ProgressBar loadingBar
        , RecyclerView itemList
        , NestedScrollView scrollContainer
        , View divider
        , TextView footerText
        , TextView footerLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.sectionHeader = sectionHeader;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.enabledSwitch = enabledSwitch;
        this.contentLayout = contentLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.listSection = listSection;
        this.loadingBar = loadingBar;
        this.itemList = itemList;
        this.scrollContainer = scrollContainer;
        this.divider = divider;
        this.footerText = footerText;
        this.footerLabel = footerLabel;
    }
    /**
     * Returns mFlagFive as it stands, which is null until the matching setter stores a value.
     */
    public Boolean getFirstFlag() {
        return mFlagFive;
    }

    /**
     * Reads mFlagOne.
     */
    public Boolean getSecondFlag() {
        return mFlagOne;
    }

    /**
     * Reads mFlagFour.
     */
    public Boolean getThirdFlag() {
        return mFlagFour;
    }

    /**
     * Reads mFlagThree.
     */
    public Boolean getFourthFlag() {
        return mFlagThree;
    }

    /**
     * Reads mFlagTwo.
     */
    public Boolean getFifthFlag() {
        return mFlagTwo;
    }

    /**
     * The subclass's implementation decides which protected field it writes and which dirty bit it
     * marks.
     */
    public abstract void setFirstFlag(Boolean FirstFlag);

    public abstract void setSecondFlag(Boolean SecondFlag);

    public abstract void setThirdFlag(Boolean ThirdFlag);

    public abstract void setFourthFlag(Boolean FourthFlag);

    public abstract void setFifthFlag(Boolean FifthFlag);
}
