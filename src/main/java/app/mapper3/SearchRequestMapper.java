/*
 * Assembles a ResearchManagerConfig from the five prompt responses in a
 * UserTrackingResponseWrapper, handing each response to its own mapper. New sub-mappers are
 * created on each call, so no state carries over between calls.
 */
package app.mapper3;

import app.config.ResearchManagerConfig;
import app.profile.UserTrackingResponseWrapper;

public final class SearchRequestMapper extends Mapper<UserTrackingResponseWrapper, ResearchManagerConfig> {
    @Override
    public ResearchManagerConfig map2(UserTrackingResponseWrapper response) {

        ConsentMapper2 consentMapper = new ConsentMapper2();
        FlagMapper3 flagMapper3 = new FlagMapper3();
        ToggleMapper toggleMapper = new ToggleMapper();
        OptionMapper optionMapper = new OptionMapper();
        FlagMapper flagMapper = new FlagMapper();
        // A null wrapper is passed on as a null response to every sub-mapper, so the result
        // depends on how each one handles null. FlagMapper3, for example, yields false for both
        // flags. The arguments run in this order: consent, login, content preference, medication
        // assistant, research manager.
        return new ResearchManagerConfig(consentMapper.map(response != null ? response.getNhsConsentPromptResponseModel() : null),
                flagMapper3.map2(response != null ? response.getNhsLoginPromptResponseModel() : null),
                toggleMapper.map2(response != null ? response.getContentPreferencePromptResponse() : null),
                optionMapper.map2(response != null ? response.getMedicationAssistantPromptResponse() : null),
                flagMapper.map(response != null ? response.getResearchManagerPromptResponse() : null));
    }

    @Override
    public UserTrackingResponseWrapper reverse(ResearchManagerConfig researchManagerConfig) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
