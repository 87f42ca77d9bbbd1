/*
 * Checked exception that carries only a message, plus fixed message strings for rejected request
 * inputs and for failed hub connection and send operations.
 */
package com.dortavel.utils;

public class DortaVelException extends Exception {
    /**
     * Being a checked exception, callers must catch or declare it; EventMessageListener reports
     * failures through onError with this type.
     */
    public DortaVelException(String message) {
        super(message);
    }

    /**
     * Messages for request inputs that are null or empty.
     */
    public static final String INVALID_REQUEST = "DortaVel request can't be null";
    public static final String INVALID_END_POINT = "End point can't be null or empty";
    public static final String INVALID_APPOINTMENT_ID = "Appointment Id can't be null or empty";
    public static final String INVALID_REQUEST_BODY = "Request body can't be null";

    /**
     * Messages for failures while connecting, invoking a call, or sending heartbeat, mute,
     * call-track, Mibevo error or disconnect events.
     */
    public static final String CONNECTION_FAILED = "Connection failed";
    public static final String CONNECT_CALL_FAILED = "Failed to invoke call";
    public static final String SEND_HEART_BEAT_FAILED="Failed to send heart beat event";
    public static final String SEND_MUTE_EVENT_FAILED="Failed to send mute event";
    public static final String SEND_CALL_TRACK_FAILED="Failed to send call track event";
    public static final String SEND_MIBEVO_ERROR_FAILED="Failed to send mibevo error";
    public static final String SEND_SELF_DISCONNECT_FAILED="Failed to send disconnect event";
}
