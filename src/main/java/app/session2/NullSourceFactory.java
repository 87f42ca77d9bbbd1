/*
 * NavigationTarget whose constructor always passes null to its superclass.
 */
package app.session2;

public final class NullSourceFactory extends NavigationTarget {
    public NullSourceFactory() {
        super(null);
    }
}
