/*
 * Assigns the presenter, call event bus and session timer to a VideoAppointmentActivity from
 * outside the class. Each setter writes exactly one field.
 */
package com.rennevo.video.activity;

import utils.SessionTimer;
import videobus.VideoEventBus;
import videocontract.VideoAppointmentPresenter;

/**
 * Writes VideoAppointmentActivity's injected fields.
 */
public final class VideoAppointmentFieldSetter {

    /**
     * The private constructor means only the static setters are used.
     */
    private VideoAppointmentFieldSetter() {
    }

    public static void setPresenter(VideoAppointmentActivity instance, VideoAppointmentPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setCallEvents(VideoAppointmentActivity instance, VideoEventBus callEvents) {
        instance.callEvents = callEvents;
    }

    public static void setSessionTimer(VideoAppointmentActivity instance, SessionTimer sessionTimer) {
        instance.sessionTimer = sessionTimer;
    }
}
