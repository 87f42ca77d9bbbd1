/*
 * Callback for messages delivered to one subscribed hub target.
 */
package com.dortavel.signalr;

public interface HubEventListener {
    void onEventMessage(HubMessage message);
}
