/*
 * Declares the twenty-three views of a scrolling medication form as public final fields, plus a
 * nullable MedicationItem view model slot. A subclass passes the component, root, observed field
 * count and every view to the constructor in one positional call. It must also implement
 * setViewModel to accept the model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import lorberix.MedicationItem;

public abstract class ScrollFormBinding extends ViewDataBinding {

    /**
     * This field is protected so that the subclass implementing setViewModel can keep the model
     * here. Nothing in this class reads or writes it.
     */
    @Nullable
    protected MedicationItem viewModel;
    @NonNull
    public final View divider;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final CardView summaryCard;
    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView detailView1;
    @NonNull
    public final TextView detailView2;
    @NonNull
    public final TextView detailView3;
    @NonNull
    public final TextView detailView4;
    @NonNull
    public final TextView detailView5;
    @NonNull
    public final TextView detailView6;
    @NonNull
    public final TextView detailView7;
    @NonNull
    public final TextView detailView8;
    @NonNull
    public final TextView detailView9;
    @NonNull
    public final TextView detailView10;
    @NonNull
    public final TextView detailView11;
    @NonNull
    public final TextView detailView12;
    @NonNull
    public final TextView detailView13;

    /**
     * Parameters are positional and fifteen of them are TextView, so swapping two of those in a
     * subclass's call still compiles but wires the wrong views. For example, titleView and
     * subtitleView would exchange their text targets.
     */
    protected ScrollFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider, Button confirmButton, ConstraintLayout contentLayout, LinearLayout listContainer, CardView summaryCard, ProgressBar loadingIndicator, NestedScrollView scrollView, View separator, TextView titleView, TextView subtitleView, TextView detailView1, TextView detailView2, TextView detailView3, TextView detailView4, TextView detailView5, TextView detailView6, TextView detailView7, TextView detailView8, TextView detailView9, TextView detailView10, TextView detailView11, TextView detailView12, TextView detailView13
    ) {
        // The superclass is set up before any view is stored, so every view field is still null
        // while ViewDataBinding's constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.listContainer = listContainer;
        this.summaryCard = summaryCard;
        this.loadingIndicator = loadingIndicator;
        this.scrollView = scrollView;
        this.separator = separator;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView1 = detailView1;
        this.detailView2 = detailView2;
        this.detailView3 = detailView3;
        this.detailView4 = detailView4;
        this.detailView5 = detailView5;
        this.detailView6 = detailView6;
        this.detailView7 = detailView7;
        this.detailView8 = detailView8;
        this.detailView9 = detailView9;
        this.detailView10 = detailView10;
        this.detailView11 = detailView11;
        this.detailView12 = detailView12;
        this.detailView13 = detailView13;
    }

    public abstract void setViewModel(@Nullable lorberix.MedicationItem viewModel);

}
