package stripe.payments;

import stripe.state.SavedState;

/**
 * Gives access to a {@link SavedState}.
 */
public interface PaymentLauncherSession {

    /**
     * Gives access to a SavedState. What reset clears is left to each implementation.
     */
    SavedState getSession();

    void reset();
}
