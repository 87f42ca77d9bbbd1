package app.mapper3;

import app.sharedrecord.DatedEntryGroup;
import app.sharedrecord.api.SharedRecordGroup;

public class AddressMapper3 extends Mapper<SharedRecordGroup, DatedEntryGroup>
{

    private final ContactMapper4 contactMapper = new ContactMapper4();

    @Override
    public DatedEntryGroup map(SharedRecordGroup input)
    {
        // input must not be null. Each entry is mapped through ContactMapper4, and the title is
        // copied unchanged.
        return new DatedEntryGroup(contactMapper.mapAll(input.getEntries()), input.getTitle());
    }

    @Override
    public SharedRecordGroup reverseMap(DatedEntryGroup input)
    {
        return null;
    }
}
