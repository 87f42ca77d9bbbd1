package app.authorization

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import io.reactivex.rxjava3.core.Completable

class ClearAuthorizationUseCase(
    useCasesWrapper: UseCasesWrapper,
    private val authorizationRepoWrapper: AuthorizationRepoWrapper
) : BaseUseCase<Completable, Void>(useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext) {

    override fun buildUseCase(v: Void?): Completable {
        // Order is refresh, then clear records, then clear the study catalog. lorbeRixRepo is
        // not touched here.
        return Completable.fromAction {
            with(authorizationRepoWrapper) {
                globalSettingsRepo.refresh()
                globalSettingsRepo.clearRecords()
                pelteNorStudyRepo.clear()
            }
        }
    }
}
