package app.mapper3;

import app.model.ToggleState;
import healthrecord.ContentIndex;

/**
 * ReferenceMapper2 is a concrete implementation of Mapper<ContentIndex, ToggleState>.
 * It maps a ContentIndex object to a ToggleState object.
 */
public class ReferenceMapper2 extends Mapper<ContentIndex, ToggleState> {

    /**
     * source must not be null; a null one throws NullPointerException before any ToggleState is
     * built.
     */
    @Override
    public ToggleState map(ContentIndex source) {
        // Map the CoreSummaryCareRecord property of the source to a new ToggleState object
        return new ToggleState(source.isCoreSummaryCareRecord());
    }

    @Override
    public ContentIndex reverse(ToggleState target) {
        // This method is not supported and will throw an IllegalArgumentException
        throw new IllegalArgumentException("This mapping is NOT supported");
    }
}
