package com.rennevo.appointments.model

/**
 * A labelled value of an appointment as the screens show it (the backend's display pair, for
 * example the room label and the room).
 */
data class AppointmentKeyPair(val key: String?, val value: String?)
