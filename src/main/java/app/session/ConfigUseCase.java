/*
 * Use case typed to produce an Observable of Boolean with no parameter. Its base is built from the
 * authorization use case and cache context taken from UseCasesWrapper, and it keeps a
 * PatientDataStore reference.
 */
package app.session;

import app.articles.BaseActionUseCase;
import app.articles.UseCasesWrapper;

import data.store.PatientDataStore;

import io.reactivex.rxjava3.core.Observable;

public class ConfigUseCase extends BaseActionUseCase<Observable<Boolean>, Void> {

    /**
     * Package-private, so other classes in app.session can read it directly.
     */
    PatientDataStore dataSource;

    public ConfigUseCase(UseCasesWrapper useCases,
                         PatientDataStore dataSource) {
        super(useCases.getAuthorizationUseCase(),
              useCases.getCacheContext());
        this.dataSource = dataSource;
    }
}
