/*
 * Copies label, value and code from an OptionResponse into an OptionConfig.
 */
package app.mapper3;

import app.config.OptionConfig;
import app.profile.OptionResponse;

public final class OptionMapper2 extends Mapper<OptionResponse, OptionConfig> {

    @Override
    public OptionConfig map2(OptionResponse optionResponse) {
        // A null response maps to null rather than to an empty config, so callers must null-check
        // the result.
        if (optionResponse == null) return null;
        else
            return new OptionConfig(optionResponse.getLabel(), optionResponse.getValue(), optionResponse.getCode());
    }

    @Override
    public OptionResponse reverse(OptionConfig medicationAssistOption) {
        throw new IllegalArgumentException("Not Available");

    }
}
