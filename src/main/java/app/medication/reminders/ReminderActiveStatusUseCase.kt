/*
 * Switches a reminder between active and inactive by sending an update request that carries only
 * the status.
 */
package app.medication.reminders

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import app.medication.schedule.ReminderUpdateRequest
import io.reactivex.rxjava3.core.Completable

class ReminderActiveStatusUseCase(private val useCasesWrapper: UseCasesWrapper) :
    BaseUseCase<Completable, ReminderActiveStatusUseCase.ReminderActiveStatusArgs>(
        useCasesWrapper.userSessionApiService,
        useCasesWrapper.cacheContext
    ) {

    class ReminderActiveStatusArgs(
        val reminderId: String,
        val active: Boolean,
    )

    fun updateStatus(args: ReminderActiveStatusArgs): Completable {
        /**
         * The first three request fields are null, and the last is "Active" when args.active is
         * true, otherwise "Inactive". The returned Completable is the service's own.
         */
        return useCasesWrapper.userSessionApiService.updateReminder(
            args.reminderId,
            ReminderUpdateRequest(
                null,
                null,
                null,
                if(args.active) {
                    "Active"
                }else {
                    "Inactive"
                }
            )
        )
    }
}
