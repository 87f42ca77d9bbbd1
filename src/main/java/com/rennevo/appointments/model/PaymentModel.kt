/*
 * Holds an appointment's payment details, along with three enums that pair each constant with a
 * string value. @Parcelize generates the parcel code from the constructor properties. equals,
 * hashCode and toString are written by hand over all ten fields.
 */
package com.rennevo.appointments.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so an appointment's parcel carries it. paymentMode is the only field that cannot be null.
 */
@Parcelize
class PaymentModel(
    val status: String?,
    val price: Float?,
    val formattedPrice: String?,
    val cardBrand: String?,
    val cardNumber: String?,
    val paymentType: PaymentType?,
    val paymentMode: PaymentMode,
    val paymentStatus: PaymentStatus?,
    val formattedRefundedPrice: String?,
    var refundDetailModel: RefundDetailModel? = null
) : Parcelable {
    /**
     * Equality covers the mutable refundDetailModel. Setting it changes both equals and hashCode,
     * so it must not change while the object is a key in a hash-based collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentModel) return false

        if (status != other.status) return false
        if (price != other.price) return false
        if (formattedPrice != other.formattedPrice) return false
        if (cardBrand != other.cardBrand) return false
        if (cardNumber != other.cardNumber) return false
        if (paymentType != other.paymentType) return false
        if (paymentMode != other.paymentMode) return false
        if (paymentStatus != other.paymentStatus) return false
        if (formattedRefundedPrice != other.formattedRefundedPrice) return false
        if (refundDetailModel != other.refundDetailModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (formattedPrice?.hashCode() ?: 0)
        result = 31 * result + (cardBrand?.hashCode() ?: 0)
        result = 31 * result + (cardNumber?.hashCode() ?: 0)
        result = 31 * result + (paymentType?.hashCode() ?: 0)
        // paymentMode cannot be null, so it hashes directly without the 0 fallback the other
        // fields use.
        result = 31 * result + paymentMode.hashCode()
        result = 31 * result + (paymentStatus?.hashCode() ?: 0)
        result = 31 * result + (formattedRefundedPrice?.hashCode() ?: 0)
        result = 31 * result + (refundDetailModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentModel(status=$status, price=$price, formattedPrice=$formattedPrice, cardBrand=$cardBrand, cardNumber=$cardNumber, paymentType=$paymentType, paymentMode=$paymentMode, paymentStatus=$paymentStatus, formattedRefundedPrice=$formattedRefundedPrice, refundDetailModel=$refundDetailModel)"
    }

    /**
     * Each value string differs from its constant's name, for example PAY_ON_SPOT carries
     * "PayOnSpot", so matching by name and by value give different results.
     */
    enum class PaymentType(val value: String) {
        NONE("None"), ONLINE("Online"), PAY_ON_SPOT("PayOnSpot")
    }

    enum class PaymentMode(val value: String) {
        CARD("Card"), GOOGLE_PAY("GooglePay"), APPLE_PAY("ApplePay"), NONE("None")
    }

    /**
     * NONE appears in all three enums, each with the value "None".
     */
    enum class PaymentStatus(val value: String) {
        NONE("None"), NOT_PAID("NotPaid"), PAID("Paid"), REFUNDED("Refunded")
    }
}
