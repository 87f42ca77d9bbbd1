/*
 * Sends a marketing opt-in choice with a user id to the server and, once that completes, stores
 * the choice on the cached account's appointment.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import app.config.Appointment;
import app.config.UserAccount;
import app.consent.model.MarketingPreferences;
import app.repo.CacheManager;
import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;

public class MarketingPreferenceUseCase extends BaseUseCase<Completable, MarketingPreferenceUseCase.MarketingPreferenceParams> {

    public MarketingPreferenceUseCase(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
    }

    private void saveMarketingPreference(MarketingPreferenceParams param) throws Throwable {
        Appointment appointment = cacheManager.get(UserAccount.class).getAppointment();
        // When the cached account has no appointment, the step is skipped without error.
        if (appointment != null) {
            appointment.setRescheduled(param.optIn);
        }
    }

    public Completable execute(MarketingPreferenceParams param) {
        // doOnComplete runs the cache step only when the request succeeds. An exception thrown in
        // that step reaches the subscriber as an error.
        return apiService.updateMarketingPreference(new MarketingPreferences(param.optIn, param.userId))
                .doOnComplete(() -> saveMarketingPreference(param));
    }

    public static class MarketingPreferenceParams {
        Boolean optIn;
        String userId;

        public MarketingPreferenceParams(Boolean optIn, String userId) {
            this.optIn = optIn;
            this.userId = userId;
        }
    }

}
