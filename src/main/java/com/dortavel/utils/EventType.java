/*
 * Holds string constants for two event categories and for event names, split into DortaVel events
 * and SignalR events, plus a Value enum that maps its constants to the strings Mute and UnMute.
 */
package com.dortavel.utils;

public class EventType {
    /**
     * The two category names are kept apart from the event names below.
     */
    public static final String SIGNALR = "SignalR";
    public static final String SYSTEM = "System";

    // DortaVel Events
    public static final String ATTENDANT_CONNECTED = "AttendantConnected";
    public static final String ATTENDANT_DISCONNECTED = "AttendantDisconnected";
    public static final String ATTENDANT_MUTED = "AttendantMuted";
    public static final String PRACTICE_DISCONNECT = "PracticeDisconnect";
    public static final String PATIENT_DISCONNECT = "PatientDisconnect";

    // SignalR events
    public static final String SIGNALR_CONNECTED = "SignalR connected";
    /**
     * This and SIGNALR_CONNECTED contain spaces, unlike the camel-case names that follow.
     */
    public static final String SIGNALR_DISCONNECTED = "SignalR disconnected";
    public static final String INITIATE_MIBEVO_CALL = "InitiateMibevoCall";
    public static final String MIBEVO_CALL_INITIATED = "MibevoCallInitiated";
    public static final String HEART_BEAT = "Heartbeat";
    public static final String DUPLICATE_CONNECTION = "DuplicateConnection";
    public static final String ERROR = "Error";
    public static final String MIBEVO_ERROR="MibevoError";
    public static final String ON_CALL_TRACK="OnCallTracker";
    public static final String SELF_DISCONNECT="SelfDisconnect";
    public static final String ON_CONNECTED_ASYNC="OnConnectedAsync";
    public static final String ON_DISCONNECTED_ASYNC="OnDisconnectedAsync";
    /**
     * Each constant keeps its string in the mute field, even UNMUTE, so that field holds either
     * value.
     */
    public enum Value {
        MUTE("Mute"),
        UNMUTE("UnMute");
        String mute;
        Value(String mute) {
            this.mute=mute;
        }
        /**
         * Returns Mute or UnMute; name() would give the upper-case MUTE or UNMUTE instead.
         */
        public String getValue() {
            return mute;
        }
    }
}
