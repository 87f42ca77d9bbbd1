package com.rennevo.appointments.model

/**
 * Every field is nullable; formattedRefundAmount is display text kept alongside the numeric
 * refundAmount.
 */
data class RefundDetailModel(
    val totalAmount: Float?,
    val paymentMethod: String?,
    val paymentMode: String?,
    val cardBrand: String?,
    val cardLast4: String?,
    val refundAmount: Float?,
    val formattedRefundAmount: String?,
)
