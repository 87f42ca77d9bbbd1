package app.session;

import app.articles.BaseActionUseCase;
import app.articles.UseCasesWrapper;

import app.config2.ValidationPatterns;

import app.mapper3.UserMapper;

import data.store.PatientDataStore;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gives the field validation patterns. With patterns already stored (a stored count above 0) they
 * are read from the store; otherwise they are fetched from api/General/settings/regexp and stored.
 */
public class UpdateSettingsUseCase extends BaseActionUseCase<Observable<ValidationPatterns>, Integer> {

    private final PatientDataStore repository;
    private final UserMapper patternsMapper = new UserMapper();

    public UpdateSettingsUseCase(UseCasesWrapper useCases,
                                 PatientDataStore repository) {
        super(useCases.getAuthorizationUseCase(),
              useCases.getCacheContext());
        this.repository = repository;
    }

    @Override
    public Observable<ValidationPatterns> execute(Integer storedCount) {
        if (storedCount != null && storedCount > 0) {
            return repository.observeItems().take(1);
        }
        return apiService.getRegexps()
                                                     .map(patternsMapper::map)
                                                     .doOnNext(repository::updateEntry);
    }
}
