/*
 * Sends contact detail changes to the session service, copying each ContactArgs field into an
 * UpdateContactDetailsRequest and returning the service's Completable.
 */
package app.usecase

import app.articles.BaseUseCase
import app.repo.CacheManager
import app.request.UpdateContactDetailsRequest
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class UpdateContactDetailsUseCase(apiService: UserSessionApiService, cacheContext: CacheManager) : BaseUseCase<Completable, ContactArgs>(apiService, cacheContext) {

    private val service: UserSessionApiService = apiService
    private val cache: CacheManager = cacheContext

    /**
     * With null args every request field is null rather than the call failing.
     */
    private fun toRequest(args: ContactArgs?): UpdateContactDetailsRequest {
        return UpdateContactDetailsRequest(
            args?.firstName,
            args?.lastName,
            args?.dateOfBirth,
            args?.gender,
            args?.postCode
        )
    }

    /**
     * Overrides a BaseUseCase member; the request is built when this is called, not on
     * subscription.
     */
    override fun updateDetails(args: ContactArgs?): Completable =
        service.updateContactDetails(toRequest(args))
}
