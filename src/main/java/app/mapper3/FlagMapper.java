/*
 * Reduces a research-manager response to an ActiveFlag for its consent prompt; reverse throws
 * UnsupportedOperationException.
 */
package app.mapper3;

import app.config.ActiveFlag;
import app.profile.ResearchManagerResponse;

public final class FlagMapper extends Mapper<ResearchManagerResponse, ActiveFlag> {

    @Override
    public ActiveFlag map(ResearchManagerResponse response) {
        boolean showPrompt;
        ActiveFlag flag;
        // Short-circuit evaluation makes a null response produce false instead of throwing.
        showPrompt = response != null && response.getShowResearchManagerConsentPrompt();
        flag = new ActiveFlag(showPrompt);
        return flag;
    }

    @Override
    public ResearchManagerResponse reverse(ActiveFlag flag) {
        throw new UnsupportedOperationException("Not implemented");
    }

}
