package data.payment

import app.tracking.CardParam
import payment.SavedPaymentSource

class CardParamMapper {
    companion object {
        /**
         * The first argument is null and both flags are false. Only number, last4 and the CARD
         * kind come from the input.
         */
        fun toPaymentMethod(cardParam: CardParam): SavedPaymentSource {
            return SavedPaymentSource(
                    null,
                    cardParam.number,
                    cardParam.card.last4,
                    false,
                    false,
                    SavedPaymentSource.PaymentKind.CARD
            )
        }
    }
}
