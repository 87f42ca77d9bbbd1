/*
 * Acts as the RxJava Consumer for the save path and turns one deep-link route into one call on the
 * presenter's view. accept hands off to route, which switches on the route of the target passed to
 * the constructor. A route without its own case goes through the presenter's login check before
 * the loading state shows.
 */
package deeplink2

import app.mappers.FlowMapper
import app.mappers.LinkType
import app.session2.NavigationTarget
import app.session2.Route
import io.reactivex.rxjava3.functions.Consumer

internal class DeepLinkRouter(
    private val navigationTarget: NavigationTarget?,
    private val presenter: DeepLinkingPresenter
) : Consumer<NavigationTarget> {

    private fun showDefaultScreen(presenter: DeepLinkingPresenter) {
        presenter.currentView().showLoading()
    }
    private fun route(target: NavigationTarget) = when (navigationTarget?.route) {
        Route.SERVICE_DESCRIPTION -> presenter.currentView().showWarning(navigationTarget?.queryParams?.get("serviceId") ?: "")
        Route.SERVICES -> presenter.currentView().showSubtitle(navigationTarget?.queryParams?.get("categoryid") ?: "")
        Route.HEALTH_ADVICE -> presenter.currentView().hideEmptyState()
        Route.NOMINATE_PHARMACY -> presenter.currentView().clearMessages()
        Route.APPOINTMENT_DETAIL -> presenter.currentView().showEmptyState()
        Route.PROVIDER -> presenter.currentView().showAppointments(FlowMapper(LinkType.INTERNAL).map(navigationTarget!!))
        else -> presenter.checkLoginThen { showDefaultScreen(presenter) }
    }
    override fun accept(t: NavigationTarget) {
        route(t)
    }
}
