/*
 * Builds and drives a step-by-step linkage flow held in the inherited itemMap. onParamsReady takes
 * the RxBus from the ContentState config and then zips an initial step map with the remote config.
 * That result fills itemMap, and the presenter opens its first key. Two bus listeners then run for
 * the presenter's lifetime. On a StepCompletedEvent, one listener rebuilds itemMap from the cached
 * StepFlow and moves to the next screen. On a NavigationEvent, the other jumps to the event's
 * start screen.
 */
package app.presenter6

import analytics2.AnalyticsTracker
import app.articles.RxBus
import app.articles.UseCasesWrapper
import app.config2.RemoteConfig
import app.contact.LinkageStep
import app.flow.StepFlow
import mapper.StepFlowMapper
import app.model3.ContentState
import app.repo.CacheManager
import app.usecase.FormStore
import appointment.mvp.ViewModelBase
import com.rennevo.profile.activity.LinkageFlowActivity
import app.home.feed.NavigationEvent
import app.settings2.DefaultSettingsUseCase
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import navigation.StepCompletedEvent
import registration.LoadPreferenceListUseCase
import app.rx.RxSchedulers

class LinkageFlowPresenter(useCasesWrapper: UseCasesWrapper, repoWrapper: FormStore) : ViewModelBase() {

    private val cacheContext: CacheManager = useCasesWrapper.cacheContext
    private val userSessionApi = useCasesWrapper.userSessionApiService
    /**
     * Assigned in onParamsReady before either listener subscribes. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rxBus: RxBus

    private val linkageFlowUseCase = LoadPreferenceListUseCase(userSessionApi, cacheContext)
    private val stepsUseCase = DefaultSettingsUseCase(useCasesWrapper, repoWrapper.settingsRepo())

    override fun onParamsReady(extra: ContentState?) {
        // A null extra or a null config throws here, before any subscription is made.
        rxBus = extra?.config!!
        // The zip waits for both use cases. Its zipper fills itemMap as a side effect and emits
        // Unit. The success handler then opens the first key that itemMap yields, or does nothing
        // if the map is empty.
        disposables.add(
                linkageFlowUseCase.execute(null)
                        .map(SearchStepMapper)
                        .zipWith(stepsUseCase.execute(null)) { t1: LinkageFlowResult, t2: RemoteConfig ->
                            buildFlowResult(t1, t2)
                        }
                        .compose(RxSchedulers.ioToMain())
                        .subscribe({ itemMap.keys.firstOrNull()?.let { openStep(it) } },
                                {
                                    AnalyticsTracker.reportError(it, logTag, "initFlow")
                                    handleError(it)
                                })
        )
        // Both listeners subscribe right after the load is started, without waiting for it to
        // finish.
        listenForStepComplete()
        listenForNavigation()
    }

    private fun buildFlowResult(
            t1: LinkageFlowResult,
            t2: RemoteConfig
    ): Unit {
        // The mapped steps are inserted first. When landingPageEnabled is false,
        // LINKAGE_LETTER_SCREEN is put afterwards with REGISTRATION_ANOTHER_PATIENT and 0, and it
        // overwrites any entry with that key.
        itemMap.putAll(t1.steps)
        if (t2.landingPageEnabled.not()) {
            itemMap.apply {
                // reg flow step
                LinkageFlowActivity.isBookingFlow()
                put(
                        "LINKAGE_LETTER_SCREEN",
                        LinkageStep(LinkageStep.StepType.REGISTRATION_ANOTHER_PATIENT, 0)
                )
            }
        }

        // zipWith needs a combined value, and the subscriber ignores it, so Unit is returned.
        return Unit
    }

    class LinkageFlowResult(val steps: LinkedHashMap<String, LinkageStep>)

    /**
     * Ignores its StepFlow input and always returns a single entry under
     * LINKAGE_PRACTICE_SEARCH_SCREEN. The step is SEARCH_PRACTICE when isBookingFlow() is true and
     * SEARCH_PATIENT otherwise, and both use 0.
     */
    private object SearchStepMapper : Function<StepFlow, LinkageFlowResult> {
        override fun apply(it: StepFlow): LinkageFlowResult {
            val steps = LinkedHashMap<String, LinkageStep>()

            val firstStep = if (LinkageFlowActivity.isBookingFlow()) {
                LinkageStep(LinkageStep.StepType.SEARCH_PRACTICE, 0)
            } else {
                LinkageStep(LinkageStep.StepType.SEARCH_PATIENT, 0)
            }

            steps["LINKAGE_PRACTICE_SEARCH_SCREEN"] = firstStep
            return LinkageFlowResult(steps)
        }
    }

    /**
     * EventFilter passes only StepCompletedEvent, so the cast that follows cannot fail.
     */
    private fun listenForStepComplete() {
        disposables.add(
                rxBus.events()
                        .filter(EventFilter)
                        .cast(StepCompletedEvent::class.java)
                        .map {
                            // If no StepFlow is cached, `!!` throws. The error handler then
                            // reports it, and this listener stops receiving later step events.
                            val stepFlow = cacheContext.get(StepFlow::class.java)!!
                            buildSteps(stepFlow)
                            it
                        }
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(
                                {
                                    // The step count is shown only when the practice-search step
                                    // completes, and it is the size of the map just rebuilt.
                                    if (it.key == "LINKAGE_PRACTICE_SEARCH_SCREEN") {
                                        view.showStepCount(itemMap.size)
                                    }
                                    // Takes the completed step's nextScreen() key, shows the step
                                    // stored under that key, and navigates to it with false. If
                                    // the completed key is missing, nextScreen() yields null.
                                    view.showStep(itemMap[itemMap[it.key]?.nextScreen()])
                                    view.navigateTo(itemMap[it.key]?.nextScreen(), false)
                                },
                                {
                                    AnalyticsTracker.reportError(
                                            it,
                                            logTag,
                                            "listenForLinkageStepCompleteEvent"
                                    )
                                }
                        )
        )
    }

    private object EventFilter : Predicate<Any> {
        override fun test(it: Any) = it is StepCompletedEvent
    }

    /**
     * Receives every bus event but acts only on NavigationEvent. It navigates with true, and
     * outside the booking flow it also shows the step stored under startScreen.
     */
    private fun listenForNavigation() {
        disposables.add(
                rxBus.events()
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(
                                {
                                    if (it is NavigationEvent) {
                                        view.navigateTo(it.startScreen, true)
                                        if (!LinkageFlowActivity.isBookingFlow()) {
                                            view.showStep(itemMap[it.startScreen])
                                        }
                                    }
                                },
                                {
                                    AnalyticsTracker.reportError(
                                            it,
                                            logTag,
                                            "listenForNavigation"
                                    )
                                }
                        )
        )
    }

    private fun buildSteps(stepFlow: StepFlow) {
        // Replaces itemMap with a new map. Entries added earlier, such as LINKAGE_LETTER_SCREEN
        // from buildFlowResult, are kept only if StepFlowMapper produces them again.
        itemMap = StepFlowMapper().map(stepFlow)
    }

    private val logTag = "LinkageFlowPresenter"

}
