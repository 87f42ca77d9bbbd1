/*
 * Copies the two booleans of a BooleanPair into a SelectionState in the same order. A null pair
 * gives false for both, and reverseMap always throws.
 */
package app.mapper2;

import app.config.BooleanPair;
import app.imagerow.SelectionState;
import app.mapper3.Mapper;

public final class TwoFlagMapper extends Mapper<BooleanPair, SelectionState> {
    @Override
    public SelectionState map(BooleanPair booleanPair) {
        return new SelectionState(booleanPair != null && booleanPair.getFirst(), booleanPair != null && booleanPair.getSecond());
    }

    @Override
    public BooleanPair reverseMap(SelectionState selectionState) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
