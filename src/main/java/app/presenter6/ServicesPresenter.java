/*
 * Loads the practice service list and maps each entry with a ServiceStatusMapper. That mapper
 * learns whether messaging is available, which is judged from the first MESSAGING entry in the
 * same list being both expanded and visible. Progress is shown before the load and hidden on both
 * outcomes, and failures are reported to analytics under the loadServices step.
 */
package app.presenter6;

import analytics2.AnalyticsTracker;

import app.config.HomeSection;
import app.config.NavigationState;
import app.mapper4.ServiceStatusMapper;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.usecase.CollectContactOptionsUseCase;

import appointment.mvp.PracticeListPresenter;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class ServicesPresenter extends PracticeListPresenter {

	private final String tag;
	private final CollectContactOptionsUseCase servicesInteractor;

	public ServicesPresenter(UserSessionApiService service, CacheManager cacheManager) {
		this.tag = "ServicesPresenter";
		this.servicesInteractor = new CollectContactOptionsUseCase(service, cacheManager);
	}

	/**
	 * Only the first MESSAGING entry decides. If it is expanded and visible the result is true; if
	 * it is collapsed the result is false even when a later one is visible; with no MESSAGING
	 * entry, switchIfEmpty gives false.
	 */
	private boolean hasMessagingService(List<NavigationState> navigationStates) {
		return Observable.fromIterable(navigationStates)
				.filter(navigationState -> isMessaging(navigationState))
				.map(roleInfo -> isActiveAndVisible(roleInfo))
				.switchIfEmpty(Observable.just(Boolean.FALSE)).blockingFirst();
	}

	private void showServices(List list) throws Throwable {
		this.getView().hideProgress();
		this.getView().showPractices(list);
	}

	private void handleLoadError(Throwable throwable) throws Throwable {
		this.getView().hideProgress();
		AnalyticsTracker.reportError(throwable, this.tag, "loadServices");
		super.handleError(throwable);
	}

	@Override
	public void onRefresh() {
		this.getView().showProgress();
		this.getDisposables()
				.add(this.servicesInteractor.execute(null).map(list -> this.filterServices(list))
						.compose(RxSchedulers.observableSchedulers())
						.subscribe(list -> this.showServices(list),
								throwable -> this.handleLoadError(throwable)));
	}

	private static boolean isMessaging(NavigationState navigationState) throws Throwable {
		return navigationState.getSection() == HomeSection.MESSAGING;
	}

	private static Boolean isActiveAndVisible(NavigationState navigationState) throws Throwable {
		return navigationState.isExpanded() && navigationState.isVisible();
	}

	private List filterServices(List list) throws Throwable {
		// Runs inside map on the load stream, so the blocking lookup over the in-memory list
		// happens on that stream's thread.
		return new ServiceStatusMapper(this.hasMessagingService(list)).mapAll(list);
	}
}
