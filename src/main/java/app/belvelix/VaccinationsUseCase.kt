/*
 * Fetches vaccinations from the API on every call and maps the response to a PatientRecord; the
 * argument is ignored and nothing is cached.
 */
package app.belvelix

import app.mapper3.VaccinationsMapper
import app.model.PatientRecord
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import app.articles.BaseUseCase

class VaccinationsUseCase(private val apiService: UserSessionApiService, private val cacheContext: CacheManager) :
        BaseUseCase<Observable<PatientRecord>, Void>(apiService, cacheContext) {

    private val mapper = VaccinationsMapper()

    override fun fetch(args: Void?): Observable<PatientRecord> =
            apiService.getVaccinations().map { mapper.map(it) }
}
