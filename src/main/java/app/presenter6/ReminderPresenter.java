/*
 * Loads details with the inherited logoutUseCase, passing the code from the inherited userData,
 * and toggles progress around the request. Success shows the details view. Failure runs the base
 * handler, then reports a failed nomination with the exception's message.
 */
package app.presenter6;

import app.pharmacy.model.PharmacyEntity;
import app.presenter2.SessionPresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;

import com.rennevo.network.UserSessionApiService;

public class ReminderPresenter extends SessionPresenter {

	public ReminderPresenter(UserSessionApiService service, CacheManager cacheManager) {
		super(service, cacheManager);
	}

	private void showLoadedResult(PharmacyEntity pharmacyEntity) throws Throwable {
		this.getView().hideProgress();
		this.getView().showDetails();
	}

	private void handleLoadFailure(Throwable throwable) throws Throwable {
		this.getView().hideProgress();
		super.handleError(throwable);
		// Runs after the base handler; getMessage may be null and is passed on unchanged.
		this.getView().onNominationFailed(throwable.getMessage());
	}

	@Override
	public void loadDetails() {
		this.getView().showProgress();
		this.getDisposables().add(this.logoutUseCase.execute(this.userData.getCode()).compose(RxSchedulers.observableSchedulers())
				.subscribe(pharmacyEntity -> this.showLoadedResult(pharmacyEntity),
						throwable -> this.handleLoadFailure(throwable)));
	}
}
