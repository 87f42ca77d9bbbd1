package com.rennevo.appointments.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A labelled value of an appointment as the screens show it (the backend's display pair, for
 * example the room label and the room).
 */
@Parcelize
data class AppointmentKeyPair(val key: String?, val value: String?) : Parcelable
