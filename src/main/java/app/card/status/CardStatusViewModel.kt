/*
 * Forwards the card's expiry, presence and prompt state, read from the value last held in
 * cardState, to a use case that updates the login prompt, and keeps the subscription in the base
 * class's disposables.
 */
package app.card.status

import androidx.lifecycle.MutableLiveData
import app.repo.CacheManager
import app.resource.BaseViewModel2
import app.rx.RxSchedulers
import app.jaltavan.JaltaVanFlags as CardStatusRequest
import app.usertracking.UpdateNhsLoginPromptUseCase
import com.rennevo.network.AuthorizationApiService
import com.rennevo.network.UserSessionApiService
import injection.CardStatus

class CardStatusViewModel(
    authorizationApiService: AuthorizationApiService,
    apiService: UserSessionApiService,
    cacheContext: CacheManager,
) : BaseViewModel2() {

    private val fetchUseCase = UpdateNhsLoginPromptUseCase(
        apiService = apiService,
        cacheContext = cacheContext
    )

    val cardState: MutableLiveData<CardStatus> = MutableLiveData()

    fun refresh() {
        val cardStatus = cardState.value
        // The prompt flag is set only when a card exists and also asks for the prompt; with no
        // value yet in cardState, all three flags are false.
        val nhsLoginPromptRequired = cardStatus != null && cardStatus.hasCard() && cardStatus.isPromptRequired()
        disposables.add(
            fetchUseCase.updateNhsLoginPrompt(
                CardStatusRequest(
                    cardStatus != null && cardStatus.isExpiring(),
                    cardStatus != null && cardStatus.hasCard(),
                    nhsLoginPromptRequired,
                )
            )
                .observeOn(RxSchedulers.mainThread<Any>())
                .subscribe({}, {})
        )
    }
}
