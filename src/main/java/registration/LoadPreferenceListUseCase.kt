/*
 * When subscribed, builds a StepFlow with one step per StepType and fills a PatientProfile from
 * the stored UserAccount. It saves both to serviceLocator and then emits the StepFlow.
 */
package registration

import com.rennevo.network.UserSessionApiService
import app.flow.StepFlow
import io.reactivex.rxjava3.core.Observable
import app.mapper3.DateMapper
import app.config.PatientProfile
import app.config.UserAccount
import app.repo.CacheManager
import app.articles.BaseUseCase

class LoadPreferenceListUseCase(
    apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Observable<StepFlow>, Nothing?>(
    apiService,
    cacheContext
) {

    private var preferences = mutableListOf<StepFlow.Step>()

    private val dateFormatter = DateMapper()

    private fun fillPreferences() {
        // A fresh list replaces the old one rather than clearing it, so a StepFlow from an earlier
        // call keeps its own steps. Each step is numbered by its position in values(), e.g. the
        // first type gets 0.
        preferences = mutableListOf()
        StepFlow.StepType.values()
                .forEachIndexed { index, type ->
                    preferences.add(StepFlow.Step(type, index))
                }
    }

    override fun execute(t: Nothing?): Observable<StepFlow> =
            Observable.fromCallable {

                fillPreferences()

                val model = StepFlow(preferences)
                var holder = serviceLocator.get(PatientProfile::class.java)
                // A blank profile is created when none has been saved yet.
                if(holder == null)
                    holder = PatientProfile()
                // The account is dereferenced without a null check, so a UserAccount must already
                // be stored before subscribing.
                val myData = serviceLocator.get(UserAccount::class.java)

                // Falls back to true when the account has no search filter or its flag is null.
                model.expanded = myData.searchFilter?.isAvailableOnly ?: true

                holder.let {

                    // firstName takes the session email. Email and lastName are overwritten only
                    // when contactMethod is non-null; otherwise they keep their earlier values.
                    it.firstName = myData.session.email
                    it.dateOfBirth = myData.registeredOn

                    myData.contactMethod?.let {contact->

                        it.email = contact.email
                        it.lastName = contact.lastName
                    }
                }

                // Both objects are saved before the model is emitted.
                serviceLocator.save(holder)
                serviceLocator.save(model)

                model
            }

}
