package app.booking2

import app.articles.BaseUseCase
import app.config.UserAccount
import app.model7.ServiceItem
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService

/**
 * Which tabs the appointments screen shows for a user: the GP tab only when the user is linked
 * to a GP practice, then the care services.
 */
class ServiceRepository(apiService: UserSessionApiService, cacheContext: CacheManager) :
    BaseUseCase<List<ServiceItem>, UserAccount>(apiService, cacheContext) {

    fun buildServices(user: UserAccount): List<ServiceItem> =
        if (user.isNotLinkedToGp) {
            listOf(ServiceItem.NON_GP_SERVICES)
        } else {
            listOf(ServiceItem.GP_SERVICES, ServiceItem.NON_GP_SERVICES)
        }

    override fun execute(params: UserAccount): List<ServiceItem> = buildServices(params)
}
