/*
 * Builds a SavedPaymentSource of kind CARD from Stripe CardParams, copying the card number and
 * last four digits. The opt-in is needed because Stripe marks the full card number as a delicate
 * API.
 */
package data.payment

import com.stripe.android.model.CardParams
import com.stripe.android.model.DelicateCardDetailsApi
import payment.SavedPaymentSource

class CardParamMapper {
    companion object {
        @OptIn(DelicateCardDetailsApi::class)
        fun toPaymentMethod(cardParam: CardParams): SavedPaymentSource {
            return SavedPaymentSource(
                    null,
                    cardParam.number,
                    cardParam.last4,
                    false,
                    false,
                    SavedPaymentSource.PaymentKind.CARD
            )
        }
    }
}
