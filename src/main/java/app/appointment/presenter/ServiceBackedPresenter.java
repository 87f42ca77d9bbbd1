/*
 * Detail presenter for the appointment details view that passes the API service and cache manager
 * to its base class and adds no behaviour of its own.
 */
package app.appointment.presenter;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import app.appointment.presenter.DetailPresenterBase;
import app.appointment.presenter.AppointmentDetailsView;

public class ServiceBackedPresenter extends DetailPresenterBase<AppointmentDetailsView> {

    public ServiceBackedPresenter(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

}
