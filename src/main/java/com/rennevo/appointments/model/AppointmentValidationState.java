package com.rennevo.appointments.model;

/**
 * The result of checking a typed phone number.
 */
public enum AppointmentValidationState {
    VALID,
    INVALID,
    INVALID_EMPTY
}
