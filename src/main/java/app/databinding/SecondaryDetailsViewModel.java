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

    protected SecondaryDetailsViewModel(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout actionContainer, LinearLayout cardContainer, LinearLayout clinicianContainer, ConstraintLayout contentLayout, LinearLayout footerContainer, LinearLayout timeContainer, MedsListBinding calendarView, RecyclerView slotList, AppCompatTextView actionText, AppCompatTextView cardSubtitle, AppCompatTextView cardTitle, AppCompatTextView clinicianText, AppCompatTextView footerText, AppCompatTextView headerContainer, AppCompatTextView headerSubtitle, AppCompatTextView headerTitle, AppCompatTextView helperText, AppCompatTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount, actionContainer, cardContainer, clinicianContainer, contentLayout, footerContainer, timeContainer, calendarView, slotList, actionText, cardSubtitle, cardTitle, clinicianText, footerText, headerContainer, headerSubtitle, headerTitle, helperText, timeText);
    }
}
