/*
 * Loads global settings through apiService and maps each raw response to a RemoteConfig with
 * GlobalSettingsMapper, giving callers an Observable. The base class gets its authorization use
 * case and cache context from UseCasesWrapper.
 */
package app.session;

import com.rennevo.network.AuthorizationApiService;

import app.articles.BaseActionUseCase;
import app.articles.UseCasesWrapper;

import app.config2.RemoteConfig;

import app.mapper3.GlobalSettingsMapper;

import data.store.PatientDataStore;

import io.reactivex.rxjava3.core.Observable;

public class GlobalSettingsUseCase extends BaseActionUseCase<Observable<RemoteConfig>, Void> {
    /**
     * One mapper per use-case instance, reused for every emitted response.
     */
    private final GlobalSettingsMapper globalSettingsMapper = new GlobalSettingsMapper();

    public GlobalSettingsUseCase(UseCasesWrapper useCases,
                                 PatientDataStore repository) {
        super(useCases.getAuthorizationUseCase(),
              useCases.getCacheContext());
    }

    /**
     * The Void argument is ignored. Each response is mapped as it arrives, and any error from the
     * API call passes downstream unchanged.
     */
    public Observable<RemoteConfig> loadGlobalSettings(Void v) {
        return apiService.getGlobalSettings()
                                                     .map(globalSettingsMapper::map);
    }
}
