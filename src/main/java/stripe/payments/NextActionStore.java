package stripe.payments;

import stripe.state.SavedState;

/**
 * The interface to save and load a {@link SavedState}.
 */
public interface NextActionStore {

    void saveNextAction(SavedState nextAction);

    /**
     * Loads the saved state back through the continuation argument.
     */
    Object loadNextAction(kotlin.coroutines.Continuation<? super SavedState> cont);
}
