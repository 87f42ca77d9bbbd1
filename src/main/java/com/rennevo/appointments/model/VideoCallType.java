package com.rennevo.appointments.model;

/**
 * How an appointment action is reached: the practice phone number, the in-app video call, or in
 * the app itself (the backend's cancel action). Stored and parsed by constant name.
 */
public enum VideoCallType {
    DefaultPhoneNumber,
    RenneVoVideo,
    InApp
}
