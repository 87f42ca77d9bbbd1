/*
 * Holds typed references to the views of a prescription request details layout and two variables,
 * the request and an enabled flag. A concrete subclass supplies the 28 views through the
 * constructor and implements setMedication and setEnabled; setVariable here routes a generically
 * set variable to one of those two setters by its runtime type instead of by variable id.
 */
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

public abstract class MedicationOrderBinding2 extends ViewDataBinding {

    public final ImageView close;

    public final ConstraintLayout contentViewGroup;

    public final TextView descriptionOne;

    public final TextView descriptionTwo;

    public final TextView dispatchCodeView;

    public final TextView feedbackText;

    public final TextView gpCommentLabel;

    public final LinearLayout dispatchContainer;

    public final TextView repeatLabel;

    /**
     * Typed as a plain View, as is titleDivider, so only View methods apply to the dividers.
     */
    public final View gpTitleDivider;

    public final LinearLayout header;

    public final TextView nominatedPharmacyView;

    public final ImageView ivBullet1;

    public final ImageView ivBullet2;

    /**
     * A custom view type, stored the same way as the platform views.
     */
    public final MedicationOrderView medicationOrderView;

    public final TextView messageForYourGPLabel;

    public final TextView prescriberView;

    public final TextView notificationText;

    public final TextView statusLabelView;

    public final TextView LLNonRepeatSection;

    public final FrameLayout paLinkContainer;

    public final LinearLayout pharmacyContainer;

    public final ProgressBar progressBar;

    public final CardView secondaryCard;

    public final LinearLayout text1;

    public final LinearLayout text2;

    public final View titleDivider;

    public final TextView tvTitle;

    /**
     * Both are protected for the subclass setters; nothing in this class assigns them, so they
     * start null.
     */
    protected Boolean enabled;
    protected PrescriptionRequest model;

    /**
     * The 28 views in the order of the subclass's constructor call (fragment_prescription_request_details).
     */
    protected MedicationOrderBinding2(Object bindingComponent, View view, int localFieldCount, ImageView close, ConstraintLayout contentViewGroup, TextView descriptionOne, TextView descriptionTwo, TextView dispatchCodeView, TextView feedbackText, TextView gpCommentLabel, LinearLayout dispatchContainer, TextView repeatLabel, View gpTitleDivider, LinearLayout header, TextView nominatedPharmacyView, ImageView ivBullet1, ImageView ivBullet2, MedicationOrderView medicationOrderView, TextView messageForYourGPLabel, TextView prescriberView, TextView notificationText, TextView statusLabelView, TextView LLNonRepeatSection, FrameLayout paLinkContainer, LinearLayout pharmacyContainer, ProgressBar progressBar, CardView secondaryCard, LinearLayout text1, LinearLayout text2, View titleDivider, TextView tvTitle) {
        // Each parameter goes to the field of the same name, so arguments must follow the declared
        // order; many views share TextView or LinearLayout, and a swapped pair would still
        // compile.
        super(bindingComponent, view, localFieldCount);
        this.close = close;
        this.contentViewGroup = contentViewGroup;
        this.descriptionOne = descriptionOne;
        this.descriptionTwo = descriptionTwo;
        this.dispatchCodeView = dispatchCodeView;
        this.feedbackText = feedbackText;
        this.gpCommentLabel = gpCommentLabel;
        this.dispatchContainer = dispatchContainer;
        this.repeatLabel = repeatLabel;
        this.gpTitleDivider = gpTitleDivider;
        this.header = header;
        this.nominatedPharmacyView = nominatedPharmacyView;
        this.ivBullet1 = ivBullet1;
        this.ivBullet2 = ivBullet2;
        this.medicationOrderView = medicationOrderView;
        this.messageForYourGPLabel = messageForYourGPLabel;
        this.prescriberView = prescriberView;
        this.notificationText = notificationText;
        this.statusLabelView = statusLabelView;
        this.LLNonRepeatSection = LLNonRepeatSection;
        this.paLinkContainer = paLinkContainer;
        this.pharmacyContainer = pharmacyContainer;
        this.progressBar = progressBar;
        this.secondaryCard = secondaryCard;
        this.text1 = text1;
        this.text2 = text2;
        this.titleDivider = titleDivider;
        this.tvTitle = tvTitle;
    }

    /**
     * The two variables are told apart by type: the request, or the enabled flag.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is never read: any PrescriptionRequest goes to setMedication and any Boolean
        // to setEnabled, so setVariable(0, Boolean.TRUE) enables the binding whatever the id. A
        // null variable matches neither instanceof test and returns false, so clearing a variable
        // needs a direct call to the typed setter.
        if (variable instanceof PrescriptionRequest) {
            setMedication((PrescriptionRequest) variable);
            return true;
        }
        if (variable instanceof Boolean) {
            setEnabled((Boolean) variable);
            return true;
        }
        // Any other type is reported as not handled.
        return false;
    }

    /**
     * Implemented by the concrete binding, which decides how the flag reaches the views.
     */
    public abstract void setEnabled(Boolean enabled);

    public abstract void setMedication(PrescriptionRequest prescriptionRequest);
}
