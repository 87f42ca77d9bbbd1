package com.rennevo.payment.model

/**
 * A saved payment card as the payment screens show it (payment.SavedPaymentSource is the one
 * implementation): its id, masked number, card brand, whether it is the default and whether it
 * has expired.
 */
interface PaymentSourceModel {
    val id: String?
    val label: String?
    val brand: String?
    val defaultFlag: Boolean?
    val active: Boolean?
}
