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

	/**
	 * The loaded entity is not used. The view only learns that loading finished.
	 */
	private void showLoadedResult(PharmacyEntity pharmacyEntity) throws Throwable {
		this.getView().hideProgress();
		this.getView().showResult();
	}

	private void handleLoadFailure(Throwable throwable) throws Throwable {
		this.getView().hideProgress();
		super.handleError(throwable);
	}

	@Override
	public void load() {
		this.getView().showProgress();
		// logoutUseCase and userData are inherited from SessionPresenter.
		this.getDisposables().add(this.logoutUseCase.execute(this.userData.buildRequest()).compose(RxSchedulers.observableSchedulers())
				.subscribe(pharmacyEntity -> this.showLoadedResult(pharmacyEntity),
						throwable -> this.handleLoadFailure(throwable)));
	}
}
