/*
 * Reduces a MedicationAssistantResponse to a single VisibleFlag that records whether the
 * medication assistant consent prompt is shown. A null response gives false, and reverse throws
 * UnsupportedOperationException.
 */
package app.mapper3;

import app.config.VisibleFlag;
import app.profile.MedicationAssistantResponse;

public final class OptionMapper extends Mapper<MedicationAssistantResponse, VisibleFlag> {

    @Override
    public VisibleFlag map(MedicationAssistantResponse source) {
        return new VisibleFlag(source != null && source.getShowMedicationAssistantConsentPrompt());
    }

    @Override
    public MedicationAssistantResponse reverse(VisibleFlag target) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
