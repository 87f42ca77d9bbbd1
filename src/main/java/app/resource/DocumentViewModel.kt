/*
 * Exposes one document's text to the view. load fetches the text through DocumentUseCase on the
 * schedulers from RxSchedulers and posts it to result, or posts an empty string on error. Each
 * load adds its subscription to getDisposables().
 */
package app.resource

import androidx.lifecycle.MutableLiveData
import app.belvelix.DocumentUseCase
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import app.rx.RxSchedulers

class DocumentViewModel(apiService: UserSessionApiService, cacheContext: CacheManager) : BaseViewModel2() {

    private val useCase = DocumentUseCase(apiService, cacheContext)
    val result = MutableLiveData<String>()

    fun load(id: String) {
        val subscription = useCase.fetch(id)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(
                { result.setValue(it) },
                { result.setValue("") })
        getDisposables().add(subscription)
    }
}
