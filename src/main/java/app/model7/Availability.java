/*
 * Bundles a map of step lists keyed by string, a consultation, clinicians keyed by string, and a
 * set of boolean switches. The constructor fills the map, the consultation, the clinicians and the
 * confirmation switch. The remaining switches start false and are set afterwards through setters.
 * Step pairs a StepType with an int order, and StepType names the five step kinds.
 */
package app.model7;

import java.util.HashMap;
import java.util.List;

public class Availability {

    private boolean callbackEnabled;
    private boolean selectBranchEnabled;
    private boolean selectTimeEnabled;
    private boolean reasonEnabled;
    private boolean requiresReason;
    /**
     * Stored by reference from the constructor with no setter, so callers change it only by
     * mutating the map returned from getSlotsByDay.
     */
    private HashMap<String, List<Step>> slotsByDay;
    private Consultation consultation;
    private HashMap<String, Clinician> clinicians;
    private boolean confirmationEnabled;

    /**
     * Leaves callbackEnabled, selectBranchEnabled, selectTimeEnabled, reasonEnabled and
     * requiresReason false until their setters run.
     */
    public Availability(HashMap<String, List<Step>> slotsByDay,
                        Consultation consultation,
                        HashMap<String, Clinician> clinicians,
                        boolean confirmationEnabled) {
        this.slotsByDay = slotsByDay;
        this.consultation = consultation;
        this.clinicians = clinicians;
        this.confirmationEnabled = confirmationEnabled;
    }

    public Consultation getConsultation() {
        return consultation;
    }

    public HashMap<String, Clinician> getClinicians() {
        return clinicians;
    }

    public HashMap<String, List<Step>> getSlotsByDay() {
        return slotsByDay;
    }

    public boolean isRequiresReason() {
        return requiresReason;
    }

    public boolean isSelectTimeEnabled() {
        return selectTimeEnabled;
    }

    public boolean isSelectBranchEnabled() {
        return selectBranchEnabled;
    }

    /**
     * Fixed at construction; unlike the other switches it has no setter.
     */
    public boolean isConfirmationEnabled() {
        return confirmationEnabled;
    }

    public boolean isCallbackEnabled() {
        return callbackEnabled;
    }

    public void setRequiresReason(boolean requiresReason) {
        this.requiresReason = requiresReason;
    }

    public void setReasonEnabled(boolean reasonEnabled) {
        this.reasonEnabled = reasonEnabled;
    }

    public void setSelectTimeEnabled(boolean selectTimeEnabled) {
        this.selectTimeEnabled = selectTimeEnabled;
    }

    public void setSelectBranchEnabled(boolean selectBranchEnabled) {
        this.selectBranchEnabled = selectBranchEnabled;
    }

    public void setConsultation(Consultation consultation) {
        this.consultation = consultation;
    }

    public void setCallbackEnabled(boolean callbackEnabled) {
        this.callbackEnabled = callbackEnabled;
    }

    public static class Step {

        private StepType type;
        /**
         * Stored as given, with no check for uniqueness or range; nothing in this class sorts
         * steps by it.
         */
        private int order;

        public Step(StepType type, int order) {
            this.type = type;
            this.order = order;
        }

        public int getOrder() {
            return order;
        }

        public StepType getType() {
            return type;
        }
    }

    public enum StepType {

        CALLBACK,
        SELECT_BRANCH,
        SELECT_TIME,
        REASON,
        CONFIRMATION

    }
}
