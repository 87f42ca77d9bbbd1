package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennevo.prescriptions.view.MedicationOrderView;

import messages.model.PrescriptionRequest;

/**
 * Holds the views of a medication order item. Subclasses bind enabled and the PrescriptionRequest
 * through the abstract setters.
 */
public abstract class MedicationOrderBinding2 extends ViewDataBinding {

    public final ImageView icon;

    public final ConstraintLayout container;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView dateView;

    public final TextView timeView;

    public final TextView statusView;

    public final LinearLayout statusContainer;

    public final TextView detailView;

    public final View divider;

    public final LinearLayout actionsContainer;

    public final TextView actionLabel;

    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    /**
     * A custom view, so callers work with its own methods rather than a plain container.
     */
    public final MedicationOrderView medicationOrderView;

    public final TextView quantityView;

    public final TextView dosageView;

    public final TextView instructionsView;

    public final TextView repeatView;

    public final TextView footerView;

    public final FrameLayout medicationFrame;

    public final LinearLayout detailsContainer;

    public final ProgressBar progressBar;

    public final CardView card;

    public final LinearLayout summaryContainer;

    public final LinearLayout actionRow;

    public final View separator;

    public final TextView footerText;
    /**
     * Subclasses write this in setEnabled. It is boxed, so null is a possible value.
     */
    protected Boolean enabled;
    /**
     * Subclasses write this in setMedication.
     */
    protected PrescriptionRequest model;
    /**
     * The 28 views are positional. Many share a type such as TextView or LinearLayout, so a caller
     * that swaps two of them still compiles but wires the wrong view to each field.
     */
    protected MedicationOrderBinding2(Object bindingComponent, View view, int localFieldCount, ImageView icon, ConstraintLayout container, TextView titleView, TextView subtitleView, TextView dateView, TextView timeView, TextView statusView, LinearLayout statusContainer, TextView detailView, View divider, LinearLayout actionsContainer, TextView actionLabel, ImageView leadingIcon, ImageView trailingIcon, MedicationOrderView medicationOrderView, TextView quantityView, TextView dosageView, TextView instructionsView, TextView repeatView, TextView footerView, FrameLayout medicationFrame, LinearLayout detailsContainer, ProgressBar progressBar, CardView card, LinearLayout summaryContainer, LinearLayout actionRow, View separator, TextView footerText) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.statusView = statusView;
        this.statusContainer = statusContainer;
        this.detailView = detailView;
        this.divider = divider;
        this.actionsContainer = actionsContainer;
        this.actionLabel = actionLabel;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.medicationOrderView = medicationOrderView;
        this.quantityView = quantityView;
        this.dosageView = dosageView;
        this.instructionsView = instructionsView;
        this.repeatView = repeatView;
        this.footerView = footerView;
        this.medicationFrame = medicationFrame;
        this.detailsContainer = detailsContainer;
        this.progressBar = progressBar;
        this.card = card;
        this.summaryContainer = summaryContainer;
        this.actionRow = actionRow;
        this.separator = separator;
        this.footerText = footerText;
    }

    /**
     * Implementations store the value and schedule a rebind.
     */
    public abstract void setEnabled(Boolean enabled);

    /**
     * The parameter name differs from the field name model, but implementations store the request
     * there.
     */
    public abstract void setMedication(PrescriptionRequest prescriptionRequest);
}
