package app.request

import cc.c_2

/**
 * isSavedCard is a nullable Boolean, so null is distinct from false.
 */
data class PaymentRequest(
        @c_2("paymentMethodId")
        private val paymentMethodId: String?,
        @c_2("appointmentId")
        private val appointmentId: String?,
        @c_2("isSavedCard")
        private val isSavedCard: Boolean?)
