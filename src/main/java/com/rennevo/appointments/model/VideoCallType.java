package com.rennevo.appointments.model;

/**
 * How an appointment action is reached: the practice phone number or the in-app video call.
 * Stored and parsed by constant name.
 */
public enum VideoCallType {
    DefaultPhoneNumber,
    RenneVoVideo
}
