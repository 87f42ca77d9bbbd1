/*
 * Converts a nullable payment entity into a payment model, in one direction only. map copies the
 * plain fields straight across and formats the price for display. It turns the three raw string
 * fields into enum values by comparing each string with the enum entries' value strings. Null or
 * unlisted strings fall to that enum's NONE entry, and reverse always returns null.
 */
package app.mapping5

import app.mapper3.Mapper
import app.model7.PaymentEntity
import app.util.AndroidUtils
import com.rennevo.appointments.model.PaymentModel

class AppointmentMapper2(
) : Mapper<PaymentEntity, PaymentModel>() {

    private fun parsePaymentMethod(s: String?): PaymentModel.PaymentMode {
        return when (s) {
            PaymentModel.PaymentMode.CARD.value -> PaymentModel.PaymentMode.CARD
            PaymentModel.PaymentMode.APPLE_PAY.value -> PaymentModel.PaymentMode.APPLE_PAY
            PaymentModel.PaymentMode.GOOGLE_PAY.value -> PaymentModel.PaymentMode.GOOGLE_PAY
            else -> PaymentModel.PaymentMode.NONE
        }
    }

    private fun parsePaymentStatus(s: String?): PaymentModel.PaymentStatus {
        return when (s) {
            PaymentModel.PaymentStatus.NOT_PAID.value -> PaymentModel.PaymentStatus.NOT_PAID
            PaymentModel.PaymentStatus.PAID.value -> PaymentModel.PaymentStatus.PAID
            PaymentModel.PaymentStatus.REFUNDED.value -> PaymentModel.PaymentStatus.REFUNDED
            else -> PaymentModel.PaymentStatus.NONE
        }
    }

    private fun parseConsultationType(s: String?): PaymentModel.PaymentType {
        return when (s) {
            PaymentModel.PaymentType.ONLINE.value -> PaymentModel.PaymentType.ONLINE
            PaymentModel.PaymentType.PAY_ON_SPOT.value -> PaymentModel.PaymentType.PAY_ON_SPOT
            else -> PaymentModel.PaymentType.NONE
        }
    }

    /**
     * A null entity still produces a model: every copied field becomes null, each enum falls to
     * NONE, and the formatted price comes from formatPrice(null).
     */
    override fun map(entity: PaymentEntity?): PaymentModel {
        return PaymentModel(
            status = entity?.status,
            price = entity?.price,
            formattedPrice = formatPrice(entity?.price),
            cardBrand = entity?.cardBrand,
            cardNumber = entity?.cardNumber,
            paymentType = parseConsultationType(entity?.paymentType),
            paymentMode = parsePaymentMethod(entity?.paymentMode),
            paymentStatus = parsePaymentStatus(entity?.paymentStatus),
            formattedRefundedPrice = entity?.formattedRefundedPrice,
        )
    }

    /**
     * Passes the nullable price on unchanged, so AndroidUtils.formatPrice decides how null is
     * rendered.
     */
    private fun formatPrice(f: Float?): String {
        return AndroidUtils.formatPrice(f)
    }

    override fun reverse(source: PaymentModel?): PaymentEntity? {
        return null
    }
}
