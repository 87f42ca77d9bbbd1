/*
 * Gives some of AppointmentDetailsBinding's views, and its view model, a second set of names. The
 * constructor forwards every view to the parent unchanged and then points seven extra fields at
 * some of those same views, so each new field is another name for an existing view, not an extra
 * one. The content-model accessors read and write the inherited Pharmacy view model.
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

public abstract class SecondaryDetailsViewModel extends AppointmentDetailsBinding {

    public final AppCompatTextView aboutDesc;

    public final AppCompatTextView readMore;

    public final ConstraintLayout layoutContainer;

    public final RecyclerView servicesList;

    public final AppCompatTextView addressText;

    public final LinearLayout callButton;

    public final LinearLayout directionsButton;

    protected SecondaryDetailsViewModel(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout actionContainer, LinearLayout cardContainer, LinearLayout clinicianContainer, ConstraintLayout contentLayout, LinearLayout footerContainer, LinearLayout timeContainer, MedsListBinding calendarView, RecyclerView slotList, AppCompatTextView actionText, AppCompatTextView cardSubtitle, AppCompatTextView cardTitle, AppCompatTextView clinicianText, AppCompatTextView footerText, AppCompatTextView headerContainer, AppCompatTextView headerSubtitle, AppCompatTextView headerTitle, AppCompatTextView helperText, AppCompatTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount, actionContainer, cardContainer, clinicianContainer, contentLayout, footerContainer, timeContainer, calendarView, slotList, actionText, cardSubtitle, cardTitle, clinicianText, footerText, headerContainer, headerSubtitle, headerTitle, helperText, timeText);
        // These are second names, not new views: aboutDesc is the actionText argument and readMore
        // is the cardSubtitle argument, so changing one changes what the other shows.
        this.aboutDesc = actionText;
        this.readMore = cardSubtitle;
        this.layoutContainer = contentLayout;
        this.servicesList = slotList;
        this.addressText = clinicianText;
        this.callButton = clinicianContainer;
        this.directionsButton = footerContainer;
    }

    @Nullable
    public Pharmacy getContentModel() {
        return viewModel;
    }

    public void setContentModel(@Nullable Pharmacy contentModel) {
        // Goes through setViewModel, and getContentModel reads the viewModel field, so the content
        // model and the view model are one value.
        setViewModel(contentModel);
    }
}
