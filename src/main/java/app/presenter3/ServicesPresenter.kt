/*
 * Loads care categories and remote settings together, then sends the view to a date screen, a
 * location list or a service choice, depending on which id was passed in. saveCard merges the two
 * streams and copies one settings flag onto the model before routing. Whether that load succeeds
 * or fails, loadOrganisation then runs two account steps in order and fills the booking summary,
 * with a fallback colour. Every subscription is added to disposables.
 */
package app.presenter3

import app.appointment.BookingSlot
import app.appointment.CareCategoryModel
import app.articles.StringUtils
import app.articles.UseCasesWrapper
import app.booking.CategoriesLoader
import app.booking.GlobalSettingsHolder
import app.booking.mvp.BookingSummaryView
import app.booking.mvp.CardPresenter
import app.booking2.AppointmentPropertiesSaver
import app.config.UserAccount
import app.config2.RemoteConfig
import app.mappers.ProviderListMapper
import app.rx.RxSchedulers
import app.settings2.CommunicationPreferencesUseCase
import app.settings2.DefaultSettingsUseCase
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

class ServicesPresenter(useCasesWrapper: UseCasesWrapper, repoWrapper: GlobalSettingsHolder) :
    CardPresenter(useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext) {

    private val resultMapper: ProviderListMapper = ProviderListMapper()
    /**
     * All three loaders share the API service and cache context that the constructor gets from
     * useCasesWrapper.
     */
    private val serviceUseCase: CategoriesLoader = CategoriesLoader(getApiService(), getCacheContext())
    private val categoryUseCase: CommunicationPreferencesUseCase = CommunicationPreferencesUseCase(getApiService(), getCacheContext())
    private val organisationUseCase: AppointmentPropertiesSaver = AppointmentPropertiesSaver(getApiService(), getCacheContext())
    private val globalSettingsUseCase: DefaultSettingsUseCase = DefaultSettingsUseCase(useCasesWrapper, repoWrapper.globalSettingsRepo)

    /**
     * Placeholder slot for a service id that matches no option, so chooseService still gets a slot
     * carrying that id.
     */
    private fun createEmptyCategory(serviceId: String): BookingSlot =
        BookingSlot(serviceId, "", 0, false, false, ArrayList())

    override fun saveCard(serviceId: String, flag: Boolean, categoryId: String?) {
        view?.enableSubmit()

        // combineLatest emits only after both streams have emitted; each later emission from
        // either one runs the routing again.
        disposables.add(Observable.combineLatest(
            serviceUseCase.execute(null).map { serviceEntities -> resultMapper.map(serviceEntities) },
            globalSettingsUseCase.execute(null)
        ) { resultModel, globalSettingsEntity ->
            applyGlobalSettings(resultModel, globalSettingsEntity)
        }.compose<CareCategoryModel>(RxSchedulers.applySchedulers<CareCategoryModel>(true))
            .subscribe({ resultModel ->
                loadOrganisation()
                // A category id takes precedence over a service id.
                if (!StringUtils.hasText(categoryId)) {
                    if (StringUtils.hasText(serviceId)) {
                        // Flattens the options of every category, treating a null list as empty:
                        // categories with options [a, b] and null give [a, b].
                        val options = resultModel.categories
                            .flatMap { entry -> entry.options ?: emptyList() }
                        val option = options.firstOrNull { it.slotId == serviceId }
                        chooseService(option ?: createEmptyCategory(serviceId))
                    } else {
                        view.showLocationResult(resultModel)
                    }
                } else {
                    // An unknown category id falls back to the full list rather than an error.
                    val category = resultModel.categories.firstOrNull { it.providerId == categoryId }
                    if (category == null) {
                        view.showLocationResult(resultModel)
                    } else {
                        view.showDateResult(category)
                    }
                }
            }, { e1 ->
                loadOrganisation()
                // loadOrganisation runs before handleError, so the summary is requested on failure
                // too.
                handleError(e1)
            }))
    }

    fun loadOrganisation() {
        view?.showBookingSummaryEmpty()
        // categoryUseCase starts only after organisationUseCase completes; a failure in either
        // goes to the error branch, which shows an empty-name summary.
        disposables.add(organisationUseCase.execute(null)
            .andThen(categoryUseCase.execute(null))
            .compose<UserAccount>(RxSchedulers.applyDefaultSchedulers<UserAccount>())
            .subscribe({ it: UserAccount ->
                view?.disableSubmit()
                // For proxy-access accounts nothing is shown here, so the empty summary set at the
                // start remains.
                if (!it.hasProxyAccess()) {
                    // Falls back to the default colour when none is set.
                    view?.showBookingSummary(
                        it.accessLevel.name,
                        it.nickname ?: "#005eb8"
                    )
                }
            }, { it: Throwable ->
                view?.disableSubmit()
                view?.showBookingSummary("", "#005eb8")
            })
        )
    }

    private fun applyGlobalSettings(
        resultModel: CareCategoryModel,
        globalSettingsEntity: RemoteConfig
    ): CareCategoryModel {
        // Mutates the model in place and returns the same instance as the combined value.
        resultModel.isEnableCareProvidersSearchWithRadiusFeature = globalSettingsEntity.promoCardsEnabled
        return resultModel
    }
}
