package app.mapper4;

import app.mapper3.Mapper;

import app.config.Reference;
import app.contact.ReferenceInfo;

public final class ReferenceMapper extends
        Mapper<Reference, ReferenceInfo> {

    @Override
    public ReferenceInfo map2(Reference reference) {
        // Null input gives null output, not an empty info object.
        if (reference == null) {
            return null;
        }
        return new ReferenceInfo(reference.getId(), reference.getName(), reference.getValue());
    }

    @Override
    public Reference reverse(ReferenceInfo referenceInfo) {
        // Throws IllegalArgumentException, not UnsupportedOperationException, so callers catching
        // only the latter will not intercept it.
        throw new IllegalArgumentException("Not Available");
    }
}
