/*
 * Copies a Reference's id, name and value into NhsLinkDetails; reverse always throws
 * IllegalArgumentException.
 */
package app.mapper4;

import app.mapper3.Mapper;

import app.config.Reference;
import app.contact.NhsLinkDetails;

public final class ReferenceMapper extends
        Mapper<Reference, NhsLinkDetails> {

    @Override
    public NhsLinkDetails map2(Reference reference) {
        // Null input gives a null result, so callers must handle null.
        if (reference == null) {
            return null;
        }
        return new NhsLinkDetails(reference.getId(), reference.getName(), reference.getValue());
    }

    @Override
    public Reference reverse(NhsLinkDetails referenceInfo) {
        throw new IllegalArgumentException("Not Available");
    }
}
