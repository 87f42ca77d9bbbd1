/*
 * Submits gender, name and phone through AppointmentCanceller and shows the outcome. Progress is
 * hidden on both success and failure. Success tells the view the appointment was cancelled. An
 * ApiException shows a message read from its error body, and any other failure goes to the
 * inherited handleError.
 */
package app.appointment.presenter;

import json.JsonParser;

import com.rennevo.network.UserSessionApiService;

import app.articles.StringUtils;

import app.repo.CacheManager;

import app.appointment.presenter.AppointmentCancelPresenter;

import app.messages4.ApiMessage;

import app.booking2.AppointmentCanceller;

import app.rx.RxSchedulers;

import app.http2.ApiException;

public class ErrorHandlingPresenter extends AppointmentCancelPresenter {


    private AppointmentCanceller appointmentCanceller;



    public ErrorHandlingPresenter(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
        appointmentCanceller = new AppointmentCanceller(service, cacheManager);
    }




    /**
     * Precondition: cause is an ApiException, which onFailure checks before calling. The body is
     * parsed as an ApiMessage and its message is used; if that is empty, ex.errorMessages() is
     * used instead. If reading or parsing throws, the exception goes to handleError and null is
     * returned, since errorMessage has not been set yet.
     */
    private String extractErrorMessage(final Throwable cause) {

        ApiException ex = (ApiException) cause;

        String errorMessage = null;

        try {

            JsonParser parser = new JsonParser();

            ApiMessage message = parser.parse(ex.readErrorBody(), ApiMessage.class);

            errorMessage = message.getMessage();

            if (StringUtils.isEmpty(errorMessage)) {
                errorMessage = ex.errorMessages();
            }

        } catch (Exception e) {
            handleError(e);
        }

        return errorMessage;
    }




    private void onSuccess() {
        getView().hideProgress();
        getView().onCancelled();
    }




    private void onFailure(final Throwable cause) {
        getView().hideProgress();

        // Returning here keeps an ApiException from also reaching the inherited handleError.
        if (cause instanceof ApiException) {
            getView().showErrorMessage(extractErrorMessage(cause));
            return;
        }

        super.handleError(cause);
    }




    @Override
    public void submitDetails(String gender, String name, String phone) {


        getView().showProgress();
        getDisposables().add(appointmentCanceller.cancelAppointment(
                new AppointmentCanceller.CancelRequest(gender, name, phone))

                .compose(RxSchedulers.completableSchedulers())
                .subscribe(this::onSuccess, this::onFailure));
    }
}
