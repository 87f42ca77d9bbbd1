/*
 * Turns the prompt response into a ToggleState of two flags.
 */
package app.mapper3;

import app.config.ToggleState;
import app.profile.NhsLoginPromptResponse;

public final class FlagMapper3 extends Mapper<NhsLoginPromptResponse, ToggleState> {
    @Override
    public ToggleState map2(NhsLoginPromptResponse nhsLoginPromptResponse) {
        // A null response is allowed and gives false for both flags, because the null check
        // short-circuits before either getter is called.
        return new ToggleState(nhsLoginPromptResponse != null && nhsLoginPromptResponse.getShowGPNotSupportedPrompt(), nhsLoginPromptResponse != null && nhsLoginPromptResponse.getShowGPSupportedPrompt());
    }

    @Override
    public NhsLoginPromptResponse reverse(ToggleState toggleState) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
