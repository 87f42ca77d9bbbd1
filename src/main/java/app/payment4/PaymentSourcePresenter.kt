/*
 * Adds a payment source by id and reports the outcome to the view, passing the same id back
 * through showQuery on success. A failure with HTTP 400 shows the server message parsed from the
 * error body; every other failure goes to the inherited handleError.
 */
package app.payment4

import app.http2.ApiException
import json.JsonParser
import app.messages4.ApiMessage
import app.presenter.contract.QueryPresenter
import app.repo.CacheManager
import app.rx.RxSchedulers
import com.rennevo.network.UserSessionApiService
import data.payment.AddPaymentSourceUseCase
import java.net.HttpURLConnection

class PaymentSourcePresenter(apiService: UserSessionApiService,cacheContext:CacheManager) : QueryPresenter() {

    private val sourceRepository=AddPaymentSourceUseCase(apiService,cacheContext)

    override fun loadQuery(sourceId: String) {
        disposables.add(sourceRepository.execute(sourceId)
            .subscribeOn(RxSchedulers.ioScheduler())
            .observeOn(RxSchedulers.mainScheduler())
            .subscribe(
                {
                    view.hideLoading()
                    view.showQuery(sourceId)
                },

                {
                    view.hideLoading()
                    val apiException = it as? ApiException
                    if(apiException!=null&&apiException.response!=null&&apiException.response!!.code()==HttpURLConnection.HTTP_BAD_REQUEST) {

                        // errorBody().string() reads the body once. If parsing yields null,
                        // showError receives null.
                        val response = JsonParser().fromJson(apiException.response?.errorBody()?.string(),
                            ApiMessage::class.java)
                        view.showError(response?.message)
                    }else
                        handleError(it)

                }
            ))

    }

}
