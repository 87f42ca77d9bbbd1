/*
 * Abstracts a SignalR hub connection: starting and stopping it, invoking hub methods with variadic
 * arguments, connection-wide listeners, and event subscriptions keyed by target name.
 */
package com.dortavel.signalr;

public interface HubConnection {

    void connect();

    void disconnect();

    boolean isConnected();

    void invoke(String methodName, Object... args);

    void addListener(HubConnectionListener hubConnectionListener);

    void removeListener(HubConnectionListener hubConnectionListener);

    void subscribeToEvent(String target, HubEventListener hubEventListener);

    void unSubscribeFromEvent(String target, HubEventListener hubEventListener);
}
