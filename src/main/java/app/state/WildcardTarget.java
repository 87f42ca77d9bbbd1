/*
 * Stateless singleton implementing both ValueTarget and OpenTarget, reachable only through
 * instance.
 */
package app.state;

public final class WildcardTarget implements ValueTarget, OpenTarget {
    public static final WildcardTarget instance = new WildcardTarget();

    private WildcardTarget() {
    }
}
