/*
 * Holds typed references to the views of an appointment details screen and a nullable Pharmacy
 * view model, which subclasses bind through setViewModel. The clinician, time, action and footer
 * areas each pair a LinearLayout with one text view. Slots are listed in a RecyclerView, and the
 * calendar area is an included layout with a binding of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import messages.model.Pharmacy;

public abstract class AppointmentDetailsBinding extends ViewDataBinding {

    public final LinearLayout actionContainer;

    public final AppCompatTextView actionText;

    /**
     * This is a binding of an included layout, not a View, so its views are reached through that
     * binding's own fields.
     */
    public final MedsListBinding calendarView;

    public final LinearLayout cardContainer;

    public final AppCompatTextView cardSubtitle;

    public final AppCompatTextView cardTitle;

    public final LinearLayout clinicianContainer;

    public final AppCompatTextView clinicianText;

    public final ConstraintLayout contentLayout;

    public final LinearLayout footerContainer;

    public final AppCompatTextView footerText;

    public final AppCompatTextView headerContainer;

    public final AppCompatTextView headerSubtitle;

    public final AppCompatTextView headerTitle;

    public final AppCompatTextView helperText;

    public final RecyclerView slotList;

    public final LinearLayout timeContainer;

    public final AppCompatTextView timeText;

    /**
     * Protected so subclasses can store and read the model; the annotation allows null.
     */
    @Nullable
    protected Pharmacy viewModel;

    /**
     * Arguments follow this order, not the field order: six layouts, then the calendar binding,
     * then the slot list, then ten text views sorted by name. Same-typed views passed out of order
     * would compile and swap silently.
     */
    protected AppointmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout actionContainer, LinearLayout cardContainer, LinearLayout clinicianContainer, ConstraintLayout contentLayout, LinearLayout footerContainer, LinearLayout timeContainer, MedsListBinding calendarView, RecyclerView slotList, AppCompatTextView actionText, AppCompatTextView cardSubtitle, AppCompatTextView cardTitle, AppCompatTextView clinicianText, AppCompatTextView footerText, AppCompatTextView headerContainer, AppCompatTextView headerSubtitle, AppCompatTextView headerTitle, AppCompatTextView helperText, AppCompatTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.cardContainer = cardContainer;
        this.clinicianContainer = clinicianContainer;
        this.contentLayout = contentLayout;
        this.footerContainer = footerContainer;
        this.timeContainer = timeContainer;
        this.calendarView = calendarView;
        this.slotList = slotList;
        this.actionText = actionText;
        this.cardSubtitle = cardSubtitle;
        this.cardTitle = cardTitle;
        this.clinicianText = clinicianText;
        this.footerText = footerText;
        this.headerContainer = headerContainer;
        this.headerSubtitle = headerSubtitle;
        this.headerTitle = headerTitle;
        this.helperText = helperText;
        this.timeText = timeText;
    }

    public abstract void setViewModel(@Nullable Pharmacy viewModel);

}
