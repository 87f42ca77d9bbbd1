/*
 * Callbacks for a hub connection's messages, errors, and connect and disconnect transitions.
 */
package com.dortavel.signalr;

public interface HubConnectionListener {
    void onMessage(HubMessage message);
    void onError(Exception exception);
    void onConnected();
    void onDisconnected();
}
