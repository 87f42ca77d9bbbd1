/*
 * On subscription, copies a ServiceSelection onto the cached booking form and saves it. The
 * service id goes to locationName, the name to notes, the duration to slotCount and primary to
 * marketingOptIn.
 */
package app.booking

import app.articles.BaseUseCase
import app.model4.BookingFormState
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable

class UpdateServiceSelection(
    apiService: UserSessionApiService,
    cacheContext: CacheManager
) : BaseUseCase<Completable, UpdateServiceSelection.ServiceSelection?>(apiService, cacheContext) {

    /**
     * Value holder read only by saveSelection.
     */
    class ServiceSelection(
        private val serviceId: String,
        private val serviceName: String,
        private val primary: Boolean,
        private val durationMinutes: Int
    ) {
        fun getServiceId(): String {
            return serviceId
        }

        fun getServiceName(): String {
            return serviceName
        }

        fun isPrimary(): Boolean {
            return primary
        }

        fun getDurationMinutes(): Int {
            return durationMinutes
        }
    }

    private fun saveSelection(selection: ServiceSelection?) {
        serviceLocator.get(BookingFormState::class.java).let { bookingEntity ->
            bookingEntity.locationName = selection?.getServiceId()
            bookingEntity.notes = selection?.getServiceName()
            bookingEntity.slotCount = selection?.getDurationMinutes() ?: 0
            bookingEntity.marketingOptIn = selection?.isPrimary() ?: false

            serviceLocator.save(bookingEntity)
        }
    }

    override fun run(selection: ServiceSelection?): Completable {
        return Completable.fromAction { saveSelection(selection) }
    }
}
