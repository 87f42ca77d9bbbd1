/*
 * Fetches organisation details for the given string from the user-session API and maps each
 * emitted item through a VisitMapper into the imported OrganisationDetails type.
 */
package registration

import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import app.mapper3.VisitMapper
import app.config.PatientDetails as OrganisationDetails
import app.repo.CacheManager
import app.articles.BaseUseCase

class GetOrgDetailsUseCase(
    apiService: UserSessionApiService,
    cacheContext: CacheManager
) : BaseUseCase<Observable<OrganisationDetails>, String>(
    apiService,
    cacheContext
) {

    /**
     * One mapper instance serves every execute call.
     */
    val organisationMapper = VisitMapper()

    /**
     * A null t is handed to getOrgDetails as it is.
     */
    override fun execute(t: String?): Observable<OrganisationDetails> = (apiService as UserSessionApiService).getOrgDetails(t)
            .map{

                organisationMapper.map(it)
            }

}
