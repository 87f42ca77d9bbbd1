/*
 * Builds a MessageQuery from a Schedule. Each Item becomes a StringPair through a SlotMapper
 * seeded with the schedule's label, and the created and due dates become the query's start and end
 * dates. reverse always throws UnsupportedOperationException.
 */
package app.booking.mapper;

import app.mapper3.Mapper;
import app.message.model.MessageQuery;
import app.message.model.StringPair;
import model2.Item;
import model2.Schedule;

public class HealthRecordMapper extends Mapper<Schedule, MessageQuery> {
    @Override
    public MessageQuery map2(Schedule from) {
        // A fresh SlotMapper per call, because the suffix it appends comes from this schedule's
        // label.
        Mapper<Item, StringPair> slotModelMapper = new SlotMapper(from.getLabel());
        return new MessageQuery.MessageQueryBuilder()
                .setRecipients(slotModelMapper.mapAll(from.getItems()))
                .setStartDate(from.getCreatedDate())
                .setEndDate(from.getDueDate())
                .build();
    }

    @Override
    public Schedule reverse(MessageQuery to) {
        throw new UnsupportedOperationException("No inverse mapper for HealthRecordsEntityScr");
    }
}
