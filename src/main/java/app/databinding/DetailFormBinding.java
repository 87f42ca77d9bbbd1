/*
 * Exposes the views of a detail form screen, from the top and bottom bars and back button through
 * the results list and its scroll container to a set of box, bubble and header text views. Two
 * bindable variables, a search string and a ReminderDrugModel, are declared here but are assigned
 * through abstract setters that a subclass implements. The constructor is the single place where
 * views enter; after that every view field is final.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lorberix.ReminderDrugModel;

public abstract class DetailFormBinding extends ViewDataBinding {

    /**
     * Nullable search string held for the subclass's binding. No getter is declared here, so
     * outside code cannot read it back through this class.
     */
    @Nullable
    @Bindable
    protected String searchText;
    /**
     * Nullable search model, likewise exposed to callers only through setSearchModel, with no
     * getter here.
     */
    @Nullable
    @Bindable
    protected ReminderDrugModel searchModel;

    @NonNull
    public final View bottomBar;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final Button btnChange;

    @NonNull
    public final LinearLayout bubbleFive;

    /**
     * Unlike the LinearLayout and TextView bubbles around it, this one is a Switch, so it carries
     * a checked state.
     */
    @NonNull
    public final Switch bubbleSix;

    @NonNull
    public final LinearLayout bubbleTen;

    @NonNull
    public final ProgressBar detailsPb;

    @NonNull
    public final ConstraintLayout detailsView;

    @NonNull
    public final ConstraintLayout dialogView;

    @NonNull
    public final LinearLayout resultsContainer;

    @NonNull
    public final RecyclerView rvResults;

    @NonNull
    public final NestedScrollView sv;

    @NonNull
    public final View topBar;

    @NonNull
    public final TextView tvBoxOne;

    @NonNull
    public final TextView tvBoxFour;

    @NonNull
    public final TextView tvBoxTwo;

    @NonNull
    public final TextView tvBubbleOne;

    @NonNull
    public final TextView tvBubbleThree;

    @NonNull
    public final TextView tvBubbleFour;

    @NonNull
    public final TextView tvBubbleNine;

    @NonNull
    public final TextView tvBubbleTwo;

    @NonNull
    public final TextView tvHeaderOne;

    @NonNull
    public final TextView tvHeaderTwo;

    /**
     * Arguments follow the field order. The last ten are all TextView, so a transposed pair among
     * them compiles and silently rewires which view each field names.
     */
    protected DetailFormBinding(@Nullable Object component, @NonNull View root,
                                int localFieldCount, View bottomBar, AppCompatImageView btnBack, Button btnChange,
                                LinearLayout bubbleFive, Switch bubbleSix, LinearLayout bubbleTen,
                                ProgressBar detailsPb, ConstraintLayout detailsView, ConstraintLayout dialogView,
                                LinearLayout resultsContainer, RecyclerView rvResults, NestedScrollView sv,
                                View topBar, TextView tvBoxOne, TextView tvBoxFour, TextView tvBoxTwo,
                                TextView tvBubbleOne, TextView tvBubbleThree, TextView tvBubbleFour,
                                TextView tvBubbleNine, TextView tvBubbleTwo, TextView tvHeaderOne,
                                TextView tvHeaderTwo) {
        super(component, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.btnBack = btnBack;
        this.btnChange = btnChange;
        this.bubbleFive = bubbleFive;
        this.bubbleSix = bubbleSix;
        this.bubbleTen = bubbleTen;
        this.detailsPb = detailsPb;
        this.detailsView = detailsView;
        this.dialogView = dialogView;
        this.resultsContainer = resultsContainer;
        this.rvResults = rvResults;
        this.sv = sv;
        this.topBar = topBar;
        this.tvBoxOne = tvBoxOne;
        this.tvBoxFour = tvBoxFour;
        this.tvBoxTwo = tvBoxTwo;
        this.tvBubbleOne = tvBubbleOne;
        this.tvBubbleThree = tvBubbleThree;
        this.tvBubbleFour = tvBubbleFour;
        this.tvBubbleNine = tvBubbleNine;
        this.tvBubbleTwo = tvBubbleTwo;
        this.tvHeaderOne = tvHeaderOne;
        this.tvHeaderTwo = tvHeaderTwo;
    }

    /**
     * Subclass implementations decide how the new value reaches the views; this class only fixes
     * the signature.
     */
    public abstract void setSearchText(@Nullable String searchText);

    public abstract void setSearchModel(@Nullable ReminderDrugModel searchModel);
}
