/*
 * Loads and shows details for the cancel-reason screen and cancels a booking. loadDetails sets the
 * view's counter limit from the user account; reload maps the current booking with PatientMapper
 * and hands it to the inherited onModelLoaded. cancelBooking sends the reason to
 * SetSelectedTimeTask and navigates on success, and errors go to the inherited handleError.
 */
package app.appointment.presenter;

import com.rennevo.appointments.model.LabelledFlag;
import com.rennevo.network.UserSessionApiService;

import app.config.UserAccount;

import app.settings2.CommunicationPreferencesUseCase;

import app.booking2.SessionLoader;
import app.booking2.SetSelectedTimeTask;

import app.repo.CacheManager;

import app.presenters.CancelReasonPresenter;

import app.rx.RxSchedulers;

import app.mapping5.PatientMapper;

public class DetailsPresenter extends CancelReasonPresenter {

    
    private final SessionLoader detailsRequest;
    
    
    private final SetSelectedTimeTask cancelRequest;
    
    
    private final PatientMapper mapper;
    
    
    private final CommunicationPreferencesUseCase loadRequest;
    
    

    public DetailsPresenter(final UserSessionApiService service, final CacheManager cacheManager) {
        super(service, cacheManager);
        detailsRequest = new SessionLoader(service, cacheManager);
        cancelRequest = new SetSelectedTimeTask(service, cacheManager);
        mapper = new PatientMapper();
        loadRequest = new CommunicationPreferencesUseCase(service, cacheManager);
    }


    @Override
    public void loadDetails() {
        // Each emitted account updates the view through showDetails; failures go straight to the
        // inherited handleError.
        getDisposables().add(loadRequest.execute(null)
                                        .compose(RxSchedulers.streamSchedulers())
                                        .subscribe(this::showDetails, this::handleError)
                                      );
    }


    @Override
    public void reload() {
        getView().showProgress();
        // The session is converted to a LabelledFlag by PatientMapper before reaching
        // onDetailsLoaded.
        getDisposables().add(detailsRequest.loadSession(null)
                                              .map(mapper::toModel)
                                              .compose(RxSchedulers.streamSchedulers())
                                              .subscribe(this::onDetailsLoaded, this::onLoadError)
              );
    }
    
    


    @Override
    protected void cancelBooking(final String reason) {
        // The reason string is passed to the task unchanged; only a completed call leads to
        // navigateToReasonScreen.
        getDisposables().add(cancelRequest.execute(reason)
                                           .compose(RxSchedulers.completableSchedulers())
                                           .subscribe(this::onCancelled, this::handleError));
    }
    
    

    private void showDetails(UserAccount account) {
        // The account's minimum age is used as the counter limit exactly as returned, with no
        // conversion.
        getView().setMaxCounterLength(account.getMinimumAge());
    }
    
    
    
    private void onDetailsLoaded(LabelledFlag model) {
        super.onModelLoaded(model);
    }
    
    
    private void onLoadError(Throwable t) {
        super.handleError(t);
    }
    
    
    private void onCancelled() {
        getView().navigateToReasonScreen();
    }
}
