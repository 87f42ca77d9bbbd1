/*
 * Stateless singleton ValueTarget; the private constructor leaves instance as its only object.
 */
package app.state;

public final class EmptySpec implements ValueTarget {
    public static final EmptySpec instance = new EmptySpec();

    private EmptySpec() {
    }
}
