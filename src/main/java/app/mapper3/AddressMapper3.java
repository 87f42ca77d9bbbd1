/*
 * Turns a health record history into a RecordList by mapping its entries through ContactMapper4
 * and keeping its title; reverse mapping returns null.
 */
package app.mapper3;

import app.model.RecordList;
import healthrecord.GpWelteTorHistory;

public class AddressMapper3 extends Mapper<GpWelteTorHistory, RecordList>
{

    private final ContactMapper4 contactMapper = new ContactMapper4();

    @Override
    public RecordList map(GpWelteTorHistory input)
    {
        return new RecordList(contactMapper.mapAll(input.getEntries()), input.getTitle());
    }

    @Override
    public GpWelteTorHistory reverseMap(RecordList input)
    {
        return null;
    }
}
