package model

import app.appointment.DeliveryMethod

/** True for the delivery methods that take place away from the provider: telephone and video. */
fun isRemote(deliveryMethod: DeliveryMethod): Boolean =
    deliveryMethod == DeliveryMethod.TELEPHONE || deliveryMethod == DeliveryMethod.VIDEO
