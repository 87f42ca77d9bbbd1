/*
 * Fetches user tracking from the session API and, as a side step, writes the NHS consent prompt
 * flags onto the cached ViewState. It then maps the response to a ResearchManagerConfig. A failed
 * request, or a failure in either mapping step, yields an all-false config instead of an error.
 * The cached state is read once per fetchUserTracking call and shared with TrackingMapper through
 * a Ref.
 */
package app.usertracking

import com.rennevo.network.UserSessionApiService
import app.articles.BaseUseCase
import app.config.BooleanPair
import app.config.ResearchManagerConfig
import app.config.ToggleState
import app.config.EnabledFlag2
import app.config.VisibleFlag
import app.config.ActiveFlag
import app.flags.ViewState
import app.mapper3.SearchRequestMapper
import app.profile.UserTrackingResponseWrapper
import app.repo.CacheManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref

class UserTrackingFetchUseCase(
    service: UserSessionApiService?,
    val cacheContext: CacheManager
) : BaseUseCase<Observable<ResearchManagerConfig>, Void>(service, cacheContext) {

    // Stores the prompt flags in the cached state before passing the response on.
    private class TrackingMapper(private val holder: Ref.ObjectRef<ViewState>, private val owner: UserTrackingFetchUseCase) : Function<UserTrackingResponseWrapper, ObservableSource<out UserTrackingResponseWrapper>> {
        override fun apply(it: UserTrackingResponseWrapper): ObservableSource<out UserTrackingResponseWrapper> {

            // With no cached state, a new ViewState(false, false) is created and kept in the Ref,
            // so later responses on the same stream update that same instance.
            if (holder.element == null) holder.element = ViewState(false, false)

            // A missing prompt model sets both flags to false instead of keeping their earlier
            // values.
            holder.element!!.also { state ->

                state.setError(it.nhsConsentPromptResponseModel?.isNhsNumberAvailable ?: false)
                state.setEnabled(it.nhsConsentPromptResponseModel?.showNhsNumberConsentPrompt ?: false)

                // The state is saved before the response moves on, so the cache is updated even if
                // the later mapping fails.
                owner.cacheContext.save(holder.element!!)
            }

            // The response is passed on unchanged after the save.
            return Observable.just(it)
        }
    }

    private class TrackingResponseMapper(private val mapper: SearchRequestMapper) : Function<UserTrackingResponseWrapper, ResearchManagerConfig> {
        override fun apply(userTrackingResponse: UserTrackingResponseWrapper): ResearchManagerConfig {
            return mapper.map2(userTrackingResponse)
        }

    }

    // Falls back to all flags switched off when the request fails.
    private object TrackingErrorFallback : Function<Throwable, ResearchManagerConfig> {
        override fun apply(it: Throwable): ResearchManagerConfig {
            return ResearchManagerConfig(
                BooleanPair(false, false),
                ToggleState(false, false),
                EnabledFlag2(false),
                VisibleFlag(false),
                ActiveFlag(false)
            )
        }
    }

    fun fetchUserTracking(v: Void?): Observable<ResearchManagerConfig> {
        val mapper = SearchRequestMapper()
        val entity = Ref.ObjectRef<ViewState>()
        entity.element = cacheContext.get(ViewState::class.java)

        return (apiService as UserSessionApiService).userTracking
            .flatMap(TrackingMapper(entity, this))
            .map(TrackingResponseMapper(mapper))
            .onErrorReturn(TrackingErrorFallback)
    }
}
