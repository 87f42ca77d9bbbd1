package app.dto

import cc.c_2

/**
 * cardNumber carries the cardLast4 label, unlike the others; keep that label if renaming. Every
 * field is nullable.
 */
data class Payment(
    @field:c_2("status") val status: String?,
    @field:c_2("price") val price: Float?,
    @field:c_2("formattedPrice") val formattedPrice: String?,
    @field:c_2("cardBrand") val cardBrand: String?,
    @field:c_2("cardLast4") val cardNumber: String?,
    @field:c_2("paymentType") val paymentType: String?,
    @field:c_2("paymentMode") val paymentMode: String?,
    @field:c_2("paymentStatus") val paymentStatus: String?,
    @field:c_2("formattedRefundedPrice") val formattedRefundedPrice: String?
)
