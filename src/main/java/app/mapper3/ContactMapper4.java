/*
 * Maps one shared record entry to a DatedEntry, converting its date through DateMapper and copying
 * code and name; AddressMapper3 uses it for history entries. Reverse mapping throws
 * UnsupportedOperationException.
 */
package app.mapper3;

import app.model.DatedEntry;
import app.sharedrecord.api.SharedRecordEntry;

public class ContactMapper4 extends Mapper<SharedRecordEntry, DatedEntry> {

    private DateMapper codeMapper = new DateMapper();

    @Override
    public DatedEntry map(SharedRecordEntry input) {

        return DatedEntry.newBuilder()
                         .setDate(codeMapper.map(input.getDate()))
                         .setCode(input.getCode())
                         .setName(input.getName())
                         .build();
    }

    @Override
    public SharedRecordEntry reverseMap(DatedEntry input) {

        throw new UnsupportedOperationException("no mapper implemented");

    }
}
