/*
 * Turns an EnabledFlag2 into a ToggleState in one direction only: a null flag maps to false, and
 * reverseMap always throws.
 */
package app.mapper2;

import app.config.EnabledFlag2;
import app.imagerow.ToggleState;
import app.mapper3.Mapper;

public final class BooleanFlagMapper extends Mapper<EnabledFlag2, ToggleState> {
    @Override
    public ToggleState map(EnabledFlag2 enabledFlag2) {
        return new ToggleState(enabledFlag2 != null && enabledFlag2.isEnabled());
    }

    @Override
    public EnabledFlag2 reverseMap(ToggleState toggleState) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
