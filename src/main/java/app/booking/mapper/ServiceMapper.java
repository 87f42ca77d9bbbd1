/*
 * Copies a DatedText's title, subtitle and creation time into a new MessageHeader; reverse returns
 * null.
 */
package app.booking.mapper;

import app.mapper3.Mapper;
import app.message.model.MessageHeader;
import model2.DatedText;

public class ServiceMapper extends Mapper<DatedText, MessageHeader> {
    @Override
    public MessageHeader map2(final DatedText from) {
        return new MessageHeader(
                from.getTitle(),
                from.getSubtitle(),
                from.getCreatedAt());
    }

    @Override
    public DatedText reverse(final MessageHeader to) {
        return null;
    }
}
