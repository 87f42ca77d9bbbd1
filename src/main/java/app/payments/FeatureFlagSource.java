package app.payments;

import flow.ValueStream;

/**
 * Interface for a wrapper for obtaining the toggle value reactively.
 */
public interface FeatureFlagSource {

    /**
     * Observable for the state of a flag.
     */
    ValueStream<Boolean> isEnabled();
}
