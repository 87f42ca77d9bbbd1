/*
 * Pays for the booking held in the cached BookingFormState. For each API response it writes the
 * transactionId back into the form state and converts the response with TermMapper. It sets the
 * entity's stripeId from the selected service's category and leaves that single entity as the
 * cache's only content. The request is built when pay is called, so BookingFormState must already
 * be cached; otherwise the !! throws.
 */
package data.payment

import app.articles.BaseUseCase
import app.mapper3.TermMapper
import app.model4.BookingFormState
import app.model5.PaymentThreeDSecureEntity
import app.repo.CacheManager
import app.repo.EntityCache
import app.request.PaymentRequest
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class PayUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) : BaseUseCase<Observable<PaymentThreeDSecureEntity>, Void?>(apiService, cacheContext) {

    private val converter: TermMapper = TermMapper()

    val cache: EntityCache<PaymentThreeDSecureEntity> = cacheContext.getCache(PaymentThreeDSecureEntity::class.java)

    /**
     * Read again on each access, after saveCardToken has saved the form state.
     */
    private val defaultCardLabel: String?
        private get() {
            val thisFormState = cacheContext[BookingFormState::class.java]
            return thisFormState.selectedService?.category
        }
    private val request: PaymentRequest
        private get() {
            val thisFormState: BookingFormState = cacheContext[BookingFormState::class.java]!!
            val cardToken: String? = getCardToken(thisFormState)
            // The third argument is true whenever the form state has an email.
            return PaymentRequest(cardToken,
                    thisFormState.hold?.holdReference, thisFormState.email != null)
        }

    private fun saveCardToken(token: String?) {
        val thisFormState = cacheContext[BookingFormState::class.java]
        // The transaction id is stored in the form state's phone field and saved.
        thisFormState.phone = token
        cacheContext.save(thisFormState)
    }

    private fun getCardToken(thisFormState: BookingFormState): String? {
        // lastName wins when non-null. Otherwise email is sent, and if both are null the token is
        // null.
        return if (thisFormState.lastName != null) thisFormState.lastName else thisFormState.email
    }

    override fun execute(data: Void?): Observable<PaymentThreeDSecureEntity> {
        return pay(data)
    }

    fun pay(data: Void?): Observable<PaymentThreeDSecureEntity> {
        return apiService.pay(request)
                .map {
                    val stripeToken = it.transactionId
                    saveCardToken(stripeToken)
                    val entity: PaymentThreeDSecureEntity = converter.map(it)
                    entity.stripeId = defaultCardLabel
                    entity
                }
                .map {
                    // After this step the cache holds exactly one entity.
                    cache.clear(false)
                    cache.add(it)
                    it
                }
    }
}
