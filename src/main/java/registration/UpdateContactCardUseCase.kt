/*
 * Sends a contact-card request built from the stored UserAccount to the user-session API. Any
 * error from that call is turned into completion, so callers see success even when the update
 * fails.
 */
package registration

import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable
import app.config.UserAccount
import app.repo.CacheManager
import app.request.ContactCardRequest
import app.articles.BaseUseCase

class UpdateContactCardUseCase(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Completable, Nothing?>(
    apiService,
    cacheContext
) {

    private fun buildContactCard(): ContactCardRequest {

        val account = serviceLocator.get(UserAccount::class.java)
        return ContactCardRequest(
            appUserId = "${account?.iamGuid ?:""}",
            mrn = account?.accountInfo?.value ?: "",
            primaryPhone = account?.contactMethod?.mobile ?: ""
        )
    }

    override fun execute(t: Nothing?): Completable =
            apiService.updateContactCard(buildContactCard()).onErrorComplete()

}
