package app.appointment.presenter;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import presenters.DetailPresenterBase;
import presenters.DetailView;

/**
 * Adds no behaviour. All detail handling comes from DetailPresenterBase.
 */
public class ServiceBackedPresenter extends DetailPresenterBase<DetailView> {

    public ServiceBackedPresenter(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

}
