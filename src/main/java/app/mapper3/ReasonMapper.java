/*
 * Turns a ReasonEntry into a Pair of its code and description; reverse returns null.
 */
package app.mapper3;

import app.model.Pair;
import records.ReasonEntry;

public class ReasonMapper extends Mapper<ReasonEntry, Pair> {

    @Override
    public Pair map(ReasonEntry entry) {
        return new Pair(entry.getCode(), entry.getDescription());
    }

    @Override
    public ReasonEntry reverse(Pair reason) {
        return null;
    }

}
