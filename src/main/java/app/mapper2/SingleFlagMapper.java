/*
 * Maps a VisibleFlag to a VisibilityState in one direction: a null flag yields a false state, and
 * reverseMap always throws.
 */
package app.mapper2;

import app.config.VisibleFlag;
import app.imagerow.VisibilityState;
import app.mapper3.Mapper;

public final class SingleFlagMapper extends Mapper<VisibleFlag, VisibilityState> {
    @Override
    public VisibilityState map(VisibleFlag visibleFlag) {
        return new VisibilityState(visibleFlag != null && visibleFlag.isVisible());
    }

    @Override
    public VisibleFlag reverseMap(VisibilityState visibilityState) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
