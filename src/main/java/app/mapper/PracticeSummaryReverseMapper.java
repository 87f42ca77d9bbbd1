/*
 * Copies guid, name and recipient type from a messages3 Recipient into the same-named messages
 * Recipient type; reverse returns null instead of mapping back.
 */
package app.mapper;

import app.mapper3.Mapper;
import app.messages.Recipient;

public class PracticeSummaryReverseMapper extends Mapper<app.messages3.Recipient, Recipient> {
    @Override
    public Recipient map(app.messages3.Recipient object) {
        return new Recipient(object.getGuid(),
                object.getName(),
                object.getRecipientType());
    }

    @Override
    public app.messages3.Recipient reverse(Recipient object) {
        return null;
    }
}
