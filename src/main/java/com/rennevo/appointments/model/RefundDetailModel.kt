/*
 * Carries refund and payment details, all nullable, as a Parcelable so it can travel in an Intent
 * or Bundle.
 */
package com.rennevo.appointments.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefundDetailModel(
    val totalAmount: Float?,
    val paymentMethod: String?,
    val paymentMode: String?,
    val cardBrand: String?,
    val cardLast4: String?,
    val refundAmount: Float?,
    val formattedRefundAmount: String?,
) : Parcelable
