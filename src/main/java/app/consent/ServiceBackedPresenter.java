package app.consent;

import app.repo.CacheManager;

import com.rennevo.login.AppointmentGateway;
import com.rennevo.network.UserSessionApiService;

import registration.PinValidationRequest;

/**
 * Presenter backed by the pin validation use case
 */
public class ServiceBackedPresenter extends AppointmentGateway {

    /**
     * Initialise presenter.
     *
     * @param userSessionApi session handler api
     * @param sessionStore auth user cache
     */
    public ServiceBackedPresenter(final UserSessionApiService userSessionApi,
                                 final CacheManager sessionStore) {

        // The pin validation use case is built from the given service and store and handed to the
        // base class; this class keeps no reference of its own.
        super(new PinValidationRequest(userSessionApi, sessionStore));
    }
}
