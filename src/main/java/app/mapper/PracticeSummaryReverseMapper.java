package app.mapper;

import app.mapper3.Mapper;
import app.messages.Recipient;
import app.messages3.RecipientDetails;

/**
 * Copies guid, name and recipient type one-to-one.
 */
public class PracticeSummaryReverseMapper extends Mapper<RecipientDetails, Recipient> {
    @Override
    public Recipient map2(RecipientDetails object) {
        return new Recipient(object.getGuid(),
                object.getName(),
                object.getRecipientType());
    }

    /**
     * Returns null for every input.
     */
    @Override
    public RecipientDetails reverse(Recipient object) {
        return null;
    }
}
