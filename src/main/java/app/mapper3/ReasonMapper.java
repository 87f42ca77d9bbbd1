package app.mapper3;

import app.model.Reason;
import records.ReasonEntry;

public class ReasonMapper extends Mapper<ReasonEntry, Reason> {

    @Override
    public Reason map(ReasonEntry entry) {
        // Entry must be non-null; code comes first, then description.
        return new Reason(entry.getCode(), entry.getDescription());
    }

    @Override
    public ReasonEntry reverse(Reason reason) {
        return null;
    }

}
