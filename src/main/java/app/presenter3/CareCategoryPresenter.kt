/*
 * Loads category data when a service is selected and shows the options of the categories that
 * belong to the selected id. Submit is enabled while the load runs and is disabled again whether
 * the load succeeds or fails.
 */
package app.presenter3

import app.booking.EntityOrEmptyLoader
import app.mappers.ProviderListMapper
import app.booking.mvp.ServicePresenter
import app.repo.CacheManager
import com.rennevo.network.UserSessionApiService
import app.rx.RxSchedulers

class CareCategoryPresenter(
    apiService: UserSessionApiService,
    cacheContext: CacheManager,
) : ServicePresenter(apiService, cacheContext) {
    private val careCategoryStore = EntityOrEmptyLoader(apiService, cacheContext)
    private val categoryItemMapper = ProviderListMapper()

    override fun selectService(id: String?) {
        view.enableSubmit()
        disposables.add(
            careCategoryStore
                .execute(null)
                .map { categoryItemMapper.map(it) }
                .compose(RxSchedulers.composeSchedulers(true))
                .subscribe(
                    { model ->
                        view.disableSubmit()
                        // Only categories whose providerId equals id are kept, so a null id keeps
                        // only categories with a null providerId. Their option lists are joined
                        // into one list, and a null list adds nothing.
                        view.showAvailabilities(
                            model.categories.filter { it.providerId == id }.flatMap { it.options ?: listOf() },
                        )
                    },
                    {
                        view.disableSubmit()
                        view.showError("")
                    },
                ),
        )
    }
}
