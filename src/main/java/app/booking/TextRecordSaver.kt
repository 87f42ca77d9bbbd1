/*
 * Writes the given text into firstName of the cached BookingFormState and saves it, deferred until
 * subscription; null text clears the field.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.BookingFormState
import app.repo.CacheManager
import io.reactivex.rxjava3.core.Completable

class TextRecordSaver(apiService: com.rennevo.network.UserSessionApiService,cacheContext: CacheManager) :
    BaseUseCase<Completable, String?>(apiService,cacheContext) {

    private fun getText(text: String?){
        val viewModel =   serviceLocator.get(BookingFormState::class.java)
        viewModel.firstName = text
        serviceLocator.save(viewModel)
    }

    override fun execute(text: String?): Completable {
        return Completable.fromAction{getText(text)}
    }

}
