/*
 * Maps a config ToggleState's active and visible flags, in that order, into a BooleanPair. Null
 * input gives two false values, and reverseMap always throws.
 */
package app.mapper2;

import app.config.ToggleState;
import app.imagerow.BooleanPair;
import app.mapper3.Mapper;

public final class TwoStateMapper extends Mapper<ToggleState, BooleanPair> {
    @Override
    public BooleanPair map(ToggleState statusFlags) {
        return new BooleanPair(statusFlags != null && statusFlags.getActive(), statusFlags != null && statusFlags.getVisible());
    }

    @Override
    public ToggleState reverseMap(BooleanPair statusState) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
