/*
 * Gson model of a payment's status, prices and card details, with every field nullable.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON key cardLast4 fills cardNumber, because the annotation, not the property name, sets the
 * wire key.
 */
data class Payment(
    @field:SerializedName("status") val status: String?,
    @field:SerializedName("price") val price: Float?,
    @field:SerializedName("formattedPrice") val formattedPrice: String?,
    @field:SerializedName("cardBrand") val cardBrand: String?,
    @field:SerializedName("cardLast4") val cardNumber: String?,
    @field:SerializedName("paymentType") val paymentType: String?,
    @field:SerializedName("paymentMode") val paymentMode: String?,
    @field:SerializedName("paymentStatus") val paymentStatus: String?,
    @field:SerializedName("formattedRefundedPrice") val formattedRefundedPrice: String?
)
