/*
 * Fetches account settings from the service, maps them to an Appointment with PatientMapper, and
 * sets that Appointment on the cached UserAccount. Nothing is sent down the chain, only completion
 * or an error.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import app.articles.BaseUseCase;

import app.mapper3.PatientMapper;

import app.config.Appointment;

import app.config.UserAccount;

import app.repo.CacheManager;

public class SaveAccountSettingsUseCase extends BaseUseCase<io.reactivex.rxjava3.core.Completable, Void> {

    public SaveAccountSettingsUseCase(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

    private PatientMapper mapper = new PatientMapper();
    public Completable saveAccountSettings(Void param) {
        return service.getAccountSettings()
                .map(mapper::map)
                .flatMapCompletable(this::storeSettingsCompletable)
                .retry(2L);
    }

    private CompletableSource storeSettingsCompletable(Appointment settings) throws Throwable {
        return Completable.fromAction(() -> storeSettings(settings));
    }

    private void storeSettings(Appointment settings) throws Throwable {
        final UserAccount account = cacheManager.get(UserAccount.class);
        account.setAppointment(settings);
    }
}
