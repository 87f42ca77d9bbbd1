package app.mapper2;

import config.StatusFlags;
import imagerow.StatusState;
import app.mapper3.Mapper;

public final class TwoStateMapper extends Mapper<StatusFlags, StatusState> {
    @Override
    public StatusState map(StatusFlags statusFlags) {
        // Null flags give false for both; active is passed first and visible second.
        return new StatusState(statusFlags != null && statusFlags.isActive(), statusFlags != null && statusFlags.isVisible());
    }

    @Override
    public StatusFlags reverseMap(StatusState statusState) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
