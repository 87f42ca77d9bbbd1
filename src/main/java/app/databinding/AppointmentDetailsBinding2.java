/*
 * Holds references to the eighteen views of an appointment details layout, plus four nullable
 * Boolean flags for a subclass to bind. The constructor passes the binding component, root and
 * local field count to ViewDataBinding, then stores each view. The four setters are abstract, so
 * storing a flag, marking it dirty and updating views are all left to the subclass. Nothing in
 * this class reads the flags.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Cannot be created directly; a concrete subclass must supply executeBindings and the four
 * setters.
 */
public abstract class AppointmentDetailsBinding2 extends ViewDataBinding {

    public final TextView titleView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final CardView firstCard;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final LinearLayout footerLayout;
    public final ImageView iconView;
    public final ImageView closeIcon;
    public final ProgressBar progressBar;
    public final RecyclerView slotList;
    public final CardView secondCard;
    public final NestedScrollView scrollView;
    public final View dividerView;
    public final TextView descriptionText;
    public final TextView timeText;
    public final TextView detailText;
    public final TextView modeText;
    /**
     * These four fields are protected and non-final so subclass setters can write them; each stays
     * null until its setter runs.
     */
    protected Boolean primaryFlag;
    protected Boolean secondaryFlag;
    protected Boolean tertiaryFlag;
    protected Boolean quaternaryFlag;

    /**
     * The caller finds and casts the views before passing them in; this constructor neither checks
     * them for null nor changes them.
     */
    protected AppointmentDetailsBinding2(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
            , Button primaryButton
            , Button secondaryButton
            , CardView firstCard
            , ConstraintLayout headerLayout
            , ConstraintLayout contentLayout
            , LinearLayout footerLayout
            , ImageView iconView
            , ImageView closeIcon
            , ProgressBar progressBar
            , RecyclerView slotList
            , CardView secondCard
            , NestedScrollView scrollView
            , View dividerView
            , TextView descriptionText
            , TextView timeText
            , TextView detailText
            , TextView modeText
    ) {
        // Java requires this call to come first; localFieldCount tells ViewDataBinding how many
        // observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstCard = firstCard;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.iconView = iconView;
        this.closeIcon = closeIcon;
        this.progressBar = progressBar;
        this.slotList = slotList;
        this.secondCard = secondCard;
        this.scrollView = scrollView;
        this.dividerView = dividerView;
        this.descriptionText = descriptionText;
        this.timeText = timeText;
        this.detailText = detailText;
        this.modeText = modeText;
    }

    /**
     * Each subclass implementation decides which dirty bit this flag sets and which views it
     * changes.
     */
    public abstract void setPrimaryFlag(Boolean primaryFlag);

    public abstract void setSecondaryFlag(Boolean secondaryFlag);

    public abstract void setTertiaryFlag(Boolean tertiaryFlag);

    public abstract void setQuaternaryFlag(Boolean quaternaryFlag);
}
