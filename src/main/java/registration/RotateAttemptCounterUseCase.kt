/*
 * Steps a counter on the stored profile through 1, 2, 3 and back to 1. It records the given
 * registration step, saves the profile and emits the new counter value. A blank profile is used
 * when none is stored.
 */
package registration

import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import app.repo.CacheManager
import app.registration.RegistrationResponse
import account.linkage.PatientProfile as ContactMMSTerms
import app.articles.BaseUseCase

class RotateAttemptCounterUseCase(
    apiService: UserSessionApiService,
    cacheContext: CacheManager
) : BaseUseCase<Observable<Int>, RegistrationResponse.RegistrationStep>(
    apiService,
    cacheContext
) {

    override fun execute(t: RegistrationResponse.RegistrationStep?): Observable<Int> {

        var holder = serviceLocator.get(ContactMMSTerms::class.java)
        if(holder == null)
            holder = ContactMMSTerms()
        // For example, 3 becomes 1 and 2 becomes 3; any other value, including one above 3, is
        // simply incremented.
        if(holder.sequence == 3)
            holder.sequence = 1
        else
            holder.sequence++
        holder.status = t?:RegistrationResponse.RegistrationStep.DEFAULT

        serviceLocator.save(holder)

        return Observable.just(holder.sequence)
    }

}
