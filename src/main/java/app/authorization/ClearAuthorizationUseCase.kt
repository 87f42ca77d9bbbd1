package app.authorization

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import io.reactivex.rxjava3.core.b_2

class ClearAuthorizationUseCase(
    useCasesWrapper: UseCasesWrapper,
    private val authorizationRepoWrapper: AuthorizationRepoWrapper
) : BaseUseCase<b_2, Void>(useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext) {

    override fun buildUseCase(v: Void?): b_2 {
        // Order is refresh, then clear records, then clear the study catalog. lorbeRixRepo is
        // not touched here.
        return b_2.n {
            with(authorizationRepoWrapper) {
                globalSettingsRepo.refresh()
                globalSettingsRepo.clearRecords()
                pelteNorStudyRepo.clear()
            }
        }
    }
}
