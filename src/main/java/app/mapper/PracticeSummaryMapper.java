package app.mapper;

import app.mapper3.Mapper;
import app.messages2.RecipientSummary;
import app.messages3.RecipientDetails;

/**
 * Copies guid, name and recipient type one-to-one.
 */
public class PracticeSummaryMapper extends Mapper<RecipientSummary, RecipientDetails> {
    @Override
    public RecipientDetails map2(RecipientSummary object) {
        return new RecipientDetails(object.getGuid(),
                object.getName(),
                object.getRecipientType());
    }

    /**
     * Returns null for every input.
     */
    @Override
    public RecipientSummary reverse(RecipientDetails object) {
        return null;
    }
}
