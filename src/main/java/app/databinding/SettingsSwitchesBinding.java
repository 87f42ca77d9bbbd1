/*
 * Declares the view handles and bindable state for a notification-settings layout as an abstract
 * ViewDataBinding. Its constructor takes each widget already found by a concrete subclass and
 * stores it in a public final field, so callers reach the switches, labels, row containers and
 * progress bar directly. Two nullable Boolean variables, enabled and loading, are declared
 * @Bindable and are set through the abstract setters, which a concrete subclass must implement.
 * The class itself reads neither variable and contains no binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Being abstract, it can't be instantiated directly; a layout-specific subclass supplies the
 * widget references and implements setEnabled and setLoading.
 */
public abstract class SettingsSwitchesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView appointmentReminder;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout appointmentReminderContainer;
    /**
     * The Switch fields are the toggles; each is a final reference fixed at construction, so
     * listeners and checked state are applied to these same instances for the life of the binding.
     */
    @NonNull
    public final android.widget.Switch chAppointmentReminders;
    @NonNull
    public final android.widget.Switch chMarketingCommunication;
    @NonNull
    public final android.widget.Switch chMedicationInfoReminders;
    @NonNull
    public final android.widget.Switch chMedicationOrderSwitch;
    @NonNull
    public final android.widget.Switch chMedicationReminder;
    @NonNull
    public final android.widget.Switch chResearchInformation;
    /**
     * containerNotificationAlert is a CardView, unlike the ConstraintLayout row containers around
     * it.
     */
    @NonNull
    public final androidx.cardview.widget.CardView containerNotificationAlert;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView marketingCommunication;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout marketingContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout thirdRow;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout medicationOrderContainer;
    @NonNull
    public final android.widget.TextView medicationOrderDescTv;
    @NonNull
    public final android.widget.TextView medicationOrderTitleTv;
    @NonNull
    public final android.widget.TextView medicationReminder;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fifthRow;
    /**
     * Nothing in this class shows or hides progressBar; its visibility is whatever the layout or
     * later callers set.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView researchInformation;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout researchInformationContainer;
    @NonNull
    public final android.widget.TextView tvAppointmentReminderMessage;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvMarketingNominatedPharmacyViewcommunicationMessage;
    @NonNull
    public final android.widget.TextView tvMedicationInfoReminder;
    @NonNull
    public final android.widget.TextView tvMedicationInfoReminderMessage;
    @NonNull
    public final android.widget.TextView tvMedicationReminderMessage;
    @NonNull
    public final android.widget.TextView tvNotificationDescription;
    @NonNull
    public final android.widget.TextView tvNotificationSettingLinkText;
    @NonNull
    public final android.widget.TextView tvResearchInformationMessage;

    @Bindable
    protected Boolean enabled;

    /**
     * Held separately from enabled, and nothing here relates the two, so any combination can be
     * set, including both null.
     */
    @Bindable
    protected Boolean loading;

    /**
     * Parameters arrive in a fixed positional order that a subclass must follow exactly; swapping
     * two of the same type, such as two TextViews, compiles but stores the wrong view in each
     * field.
     */
    protected SettingsSwitchesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView appointmentReminder
        , androidx.constraintlayout.widget.ConstraintLayout appointmentReminderContainer
        , android.widget.Switch chAppointmentReminders
        , android.widget.Switch chMarketingCommunication
        , android.widget.Switch chMedicationInfoReminders
        , android.widget.Switch chMedicationOrderSwitch
        , android.widget.Switch chMedicationReminder
        , android.widget.Switch chResearchInformation
        , androidx.cardview.widget.CardView containerNotificationAlert
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView marketingCommunication
        , androidx.constraintlayout.widget.ConstraintLayout marketingContainer
        , androidx.constraintlayout.widget.ConstraintLayout thirdRow
        , androidx.constraintlayout.widget.ConstraintLayout medicationOrderContainer
        , android.widget.TextView medicationOrderDescTv
        , android.widget.TextView medicationOrderTitleTv
        , android.widget.TextView medicationReminder
        , androidx.constraintlayout.widget.ConstraintLayout fifthRow
        , android.widget.ProgressBar progressBar
        , android.widget.TextView researchInformation
        , androidx.constraintlayout.widget.ConstraintLayout researchInformationContainer
        , android.widget.TextView tvAppointmentReminderMessage
        , android.widget.TextView tvDescription
        , android.widget.TextView tvMarketingNominatedPharmacyViewcommunicationMessage
        , android.widget.TextView tvMedicationInfoReminder
        , android.widget.TextView tvMedicationInfoReminderMessage
        , android.widget.TextView tvMedicationReminderMessage
        , android.widget.TextView tvNotificationDescription
        , android.widget.TextView tvNotificationSettingLinkText
        , android.widget.TextView tvResearchInformationMessage
        ) {
        // The ViewDataBinding constructor must run before any field assignment; it records the
        // root view and the number of observable local fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments are stored as given, without checks, so the @NonNull on each field holds only
        // if the subclass passes non-null views.
        this.appointmentReminder = appointmentReminder;
        this.appointmentReminderContainer = appointmentReminderContainer;
        this.chAppointmentReminders = chAppointmentReminders;
        this.chMarketingCommunication = chMarketingCommunication;
        this.chMedicationInfoReminders = chMedicationInfoReminders;
        this.chMedicationOrderSwitch = chMedicationOrderSwitch;
        this.chMedicationReminder = chMedicationReminder;
        this.chResearchInformation = chResearchInformation;
        this.containerNotificationAlert = containerNotificationAlert;
        this.contentLayout = contentLayout;
        this.marketingCommunication = marketingCommunication;
        this.marketingContainer = marketingContainer;
        this.thirdRow = thirdRow;
        this.medicationOrderContainer = medicationOrderContainer;
        this.medicationOrderDescTv = medicationOrderDescTv;
        this.medicationOrderTitleTv = medicationOrderTitleTv;
        this.medicationReminder = medicationReminder;
        this.fifthRow = fifthRow;
        this.progressBar = progressBar;
        this.researchInformation = researchInformation;
        this.researchInformationContainer = researchInformationContainer;
        this.tvAppointmentReminderMessage = tvAppointmentReminderMessage;
        this.tvDescription = tvDescription;
        this.tvMarketingNominatedPharmacyViewcommunicationMessage = tvMarketingNominatedPharmacyViewcommunicationMessage;
        this.tvMedicationInfoReminder = tvMedicationInfoReminder;
        this.tvMedicationInfoReminderMessage = tvMedicationInfoReminderMessage;
        this.tvMedicationReminderMessage = tvMedicationReminderMessage;
        this.tvNotificationDescription = tvNotificationDescription;
        this.tvNotificationSettingLinkText = tvNotificationSettingLinkText;
        this.tvResearchInformationMessage = tvResearchInformationMessage;
    }

    /**
     * Implementations receive the Boolean exactly as passed; a null here is a distinct state from
     * false.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);

    /**
     * Also nullable; the abstract declaration leaves when and how the views are rebound to the
     * subclass.
     */
    public abstract void setLoading(@Nullable Boolean loading);
}
