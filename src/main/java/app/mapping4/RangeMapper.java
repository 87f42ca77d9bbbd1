/*
 * Copies a record type query's type, label and start year into a ScheduledSlot. The input must be
 * non-null, and the reverse mapping throws.
 */
package app.mapping4;

import app.booking3.ScheduledSlot;
import app.mapper3.Mapper;
import app.model.RecordTypeQuery;

public class RangeMapper extends Mapper<RecordTypeQuery, ScheduledSlot>
{
	@Override
    public ScheduledSlot map2(RecordTypeQuery from) {
		ScheduledSlot to = new ScheduledSlot(from.getType(), from.getLabel(), from.getStartYear());
		return to;
	}

	@Override
    public RecordTypeQuery reverse(ScheduledSlot to) {
		throw new IllegalArgumentException("This mapping is NOT supported");
	}
}
