/*
 * Single-method callback for a retry action, so it can be given as a lambda.
 */
package app.util;

public interface RetryListener {

    void onRetry();

}
