/*
 * Gives AppointmentGateway an UpdateContactDetailsUseCase2 built from the session service and
 * cache, and adds no behaviour of its own.
 */
package app.presenter6;

import app.repo.CacheManager;
import app.usecase.UpdateContactDetailsUseCase2;

import com.rennevo.login.AppointmentGateway;
import com.rennevo.network.UserSessionApiService;

public class ServiceBackedPresenter extends AppointmentGateway {

    public ServiceBackedPresenter(final UserSessionApiService sessionGateway, final CacheManager cache) {
        super(new UpdateContactDetailsUseCase2(sessionGateway, cache));
    }
}
