/*
 * Holds one process-wide SessionStore, created on the first getInstance call and returned on every
 * later call.
 */
package app.instances;

import app.store.SessionStore;

public final class InstanceHolder {
    private static SessionStore instance;
    public static SessionStore getInstance() {
        if(instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }
}
