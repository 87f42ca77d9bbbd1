/*
 * Reports whether the device is online by asking the system connectivity service about its active
 * network; the class keeps no state and cannot be instantiated.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online.
 */
public final class NetworkMonitor {

    public enum ConnectionState { CONNECTED, DISCONNECTED }

    private NetworkMonitor() {
    }

    @SuppressWarnings("deprecation")
    public static ConnectionState currentState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both give DISCONNECTED; an active
        // network must also report isConnected to give CONNECTED.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
    }
}
