package payment.mapper

import app.model5.MessageModel
import com.rennevo.payment.model.PaymentSourceModel
import payment.SavedPaymentSource

/**
 * Between the cached payment sources (MessageModel: id, masked number, brand, default flag,
 * expired flag, as GetPaymentSourcesUseCase stores them) and the screens' saved payment sources.
 */
class PaymentMapper {

    fun toSavedPaymentSource(source: MessageModel): SavedPaymentSource =
        SavedPaymentSource(
            source.title,
            source.message,
            source.detail,
            source.primary,
            source.secondary,
            SavedPaymentSource.PaymentKind.CARD
        )

    fun map(source: MessageModel): SavedPaymentSource = toSavedPaymentSource(source)

    fun toSavedPaymentSources(sources: List<MessageModel>): List<SavedPaymentSource> =
        sources.map { toSavedPaymentSource(it) }

    fun toMessageModel(source: PaymentSourceModel): MessageModel =
        MessageModel(source.id, source.label, source.brand, source.defaultFlag, source.active)
}
