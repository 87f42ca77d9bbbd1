/*
 * Single-method callback that receives one value of type T; it can be implemented with a lambda.
 */
package ui.adapters;

public interface ValueConsumer <T> {

    void accept (T value);

}
