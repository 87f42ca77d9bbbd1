/*
 * Serves the user account together with booked appointments, calling the server only when the
 * appointment cache is empty. A fetch copies the SMS and notification flags onto the cached
 * UserAccount, replaces the cached appointments with the mapped list, and emits that account.
 * Otherwise the cached account is emitted unchanged.
 */
package app.booking

import app.articles.BaseUseCase
import app.config.UserAccount
import app.mapper3.EntryMapper
import app.model7.Appointment
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable

class BookedAppointmentsFetcher constructor(
    apiService: UserSessionApiService,
    cacheContext: CacheManager) : BaseUseCase<Observable<UserAccount>, Void?>(apiService, cacheContext) {

    private val cache = cacheContext.getCache(Appointment::class.java)
    private val mapper = EntryMapper()

    // Fetch from the server.
    private fun fetchBookedAppointments(): Observable<UserAccount> {
        return (apiService as UserSessionApiService)
            .bookedAppointments
            .map { response ->
                val userAccount = cacheContext.get(UserAccount::class.java)

                // Copy the account flags from the response
                userAccount.isSmsOptIn = response.smsOptIn
                userAccount.isNotificationsEnabled = response.notificationsEnabled

                // Convert list result to appointments
                val appointments = mapper.mapList(response.appointments)

                // Clearing first leaves only this response's appointments in the cache. If the
                // response has none, the cache stays empty and the next call fetches again.
                cache.clear(false)
                cache.addAll(appointments)

                userAccount
            }
    }

    override fun buildUseCase(v: Void?): Observable<UserAccount> {
        return if (cache.isEmpty) {
            fetchBookedAppointments()
        } else {
            Observable.just(cacheContext.get(UserAccount::class.java))
        }
    }
}
