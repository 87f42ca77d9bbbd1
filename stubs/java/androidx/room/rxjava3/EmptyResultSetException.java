// Stand-in for room-rxjava3's EmptyResultSetException (androidx.room:room-rxjava3, not served): only the members the app calls.
package androidx.room.rxjava3;

/**
 * Raised when a query that must give one value gives none.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
