/*
 * Submits a name and date of birth once the field validators allow it. onOptionsLoaded registers
 * one validation subscription per field stream, and that validator's state decides whether
 * updateConsultation sends the request or runs every field check. The typed date is converted back
 * through a DateStringMapper built with the slash separated pattern, and is sent together with the
 * name.
 */
package app.presenter6;

import app.account.DateSearchUseCase;
import app.fields.FieldAction;
import app.fields.FieldValidator;
import app.mapper4.PersonMapper;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.usecase.UpdateDateOfBirthUseCase;

import appointment.mvp.ConsultationPresenter;

import com.rennevo.base.mapper.DateStringMapper;
import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class DateSearchPresenter extends ConsultationPresenter {

	private DateSearchUseCase dateUseCase;
	private UpdateDateOfBirthUseCase search;
	private DateStringMapper dateFormatter;
	private PersonMapper dateMapper;
	private FieldValidator gate;

	public DateSearchPresenter(UserSessionApiService service, CacheManager cacheManager) {
		this.dateUseCase = new DateSearchUseCase(service, cacheManager);
		this.search = new UpdateDateOfBirthUseCase(service, cacheManager);
		this.dateFormatter = new DateStringMapper(DateStringMapper.DatePattern.SLASH_SEPARATOR_YEAR);
		this.dateMapper = new PersonMapper(this.dateFormatter);
		this.gate = new FieldValidator();
	}

	private UpdateDateOfBirthUseCase.UpdateDateOfBirthParams buildRequest(String name, String date) {
		// reverse converts the date string shown on screen into the form the request takes.
		return new UpdateDateOfBirthUseCase.UpdateDateOfBirthParams(name, this.dateFormatter.reverse(date));
	}

	@Override
	public void updateConsultation(String name, String date) {
		// Submits only while gate.isEmpty() is true; otherwise runAll runs every field check.
		if (this.gate.isEmpty()) {
			this.getView().showProgress();
			this.getDisposables().add(this.search.execute(this.buildRequest(name, date))
					.compose(RxSchedulers.completableSchedulers())
					.subscribe(() -> this.onSearchDone(),
							throwable -> this.onSearchError(throwable)));
			// Returning here keeps runAll from running after a submit has started.
			return;
		}
		this.gate.runAll();
	}

	@Override
	public void onOptionsLoaded(List<Observable<FieldAction>> date) {
		for (Observable<FieldAction> fieldStream : date) {
			this.getDisposables().add(this.gate.observeCallbacks(fieldStream, true)
					.compose(RxSchedulers.observableSchedulers())
					.subscribe(FieldAction.Callback::call,
							throwable -> this.handleSearchError(throwable)));
		}
	}

	private void onSearchDone() throws Throwable {
		this.getView().showConsultationFinished();
	}

	/**
	 * A failed request hides loading before the base error handling runs.
	 */
	private void onSearchError(Throwable throwable) throws Throwable {
		this.getView().hideLoading();
		this.handleSearchError(throwable);
	}

	/**
	 * Shared by request failures and validation stream errors; both end in the superclass handler.
	 */
	private void handleSearchError(Throwable throwable) throws Throwable {
		super.handleError(throwable);
	}
}
