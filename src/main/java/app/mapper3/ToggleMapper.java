/*
 * Reduces a ContentPreferenceResponse to an EnabledFlag2 that records whether the user consent
 * prompt is shown. A null response yields false, and reverse throws UnsupportedOperationException.
 */
package app.mapper3;

import app.config.EnabledFlag2;
import app.profile.ContentPreferenceResponse;

public final class ToggleMapper extends Mapper<ContentPreferenceResponse, EnabledFlag2> {

    @Override
    public EnabledFlag2 map(ContentPreferenceResponse source) {
        return new EnabledFlag2(source != null && source.getShowUserConsentPrompt());
    }

    @Override
    public ContentPreferenceResponse reverse(EnabledFlag2 target) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
