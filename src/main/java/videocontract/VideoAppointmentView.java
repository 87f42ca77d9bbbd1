package videocontract;

import com.dortavel.model.EventMessage;

import network.NetworkMonitor;

/**
 * The video appointment screen as its presenter sees it: hub messages, the session token of the
 * waiting room, and the failures of the connection or the call.
 */
public interface VideoAppointmentView {

    void onEventMessage(EventMessage event);

    void setSessionToken(String sessionToken);

    void onConnectionError(String msg);

    void onCallError(String msg);

    void onLanguageChanged(String language);

    void onNetworkConnectionChanged(NetworkMonitor.ConnectionState networkConnection);
}
