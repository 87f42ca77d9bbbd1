/*
 * Backs a preference screen by loading preference topics and mapping them into selectable items,
 * reporting whether the current user has access, and running a deleteAccount request whose outcome
 * is published as a LinkageState. Each request is an Rx chain that posts its result to a LiveData
 * and adds its subscription to disposables. Failures of the deleteAccount request go through
 * handleError, which parses 409 responses into an ErrorState and posts other failures as plain
 * errors. categoryTags holds the selected tags and is read by the tracking and has-preferences
 * methods.
 */
package app.appointments

import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsTracker
import app.settings2.CommunicationPreferencesUseCase
import app.consent.viewmodel.PreferenceViewModel
import app.contact.ContentPreferenceOption
import app.contact.ErrorState
import app.contact.LinkageState
import app.contact.SelectableItem
import app.http2.ApiException
import json.JsonParser
import app.mapper4.ConsentMapper
import app.model3.LoginResult
import app.repo.CacheManager
import app.resource.Resource
import app.rx.RxSchedulers
import app.usecase.DeleteAccountUseCase
import app.usecase.GetTopicCategoriesUseCase
import com.rennevo.network.UserSessionApiService
import retrofit2.Response

/**
 * ViewModel for the preference options screen.
 */
class PreferencesViewModel(apiService: UserSessionApiService, cacheContext: CacheManager)
    : PreferenceViewModel(apiService, cacheContext) {

    private val preferenceListRepository = GetTopicCategoriesUseCase(apiService, cacheContext)
    private val contentRepository = DeleteAccountUseCase(apiService, cacheContext)
    private val userRepository = CommunicationPreferencesUseCase(apiService, cacheContext)

    private val preferenceMapper = ConsentMapper()

    /**
     * The setter is private so that only clearPreferences can swap in a fresh instance.
     */
    var preferencesLiveData = MutableLiveData<Resource<List<SelectableItem>>>()
        private set
    val hasPreferencesLiveData = MutableLiveData<Boolean>()
    val userAccessLiveData = MutableLiveData<Boolean>()

    val conflictLiveData = MutableLiveData<Resource<LinkageState>>()

    private val gson = JsonParser()
    /**
     * HTTP 409 Conflict is the only status whose error body is parsed into a LoginResult.
     */
    private val conflictStatusCode = 409

    private fun parseConflictResponse(e: Throwable, response: Response<*>) {
        // A null error body makes the !! throw inside this try, so it is reported like a body that
        // cannot be parsed.
        try {
            // Parse the conflict response body.
            val loginResult = gson.fromJson(response.errorBody()!!.string(), LoginResult::class.java)
            // A null errorMessage becomes an empty string, and isLockWarning is passed on as the
            // failed flag.
            val errorState = ErrorState(
                state = loginResult.status,
                errorMessage = loginResult.errorMessage ?: "",
                failed = loginResult.isLockWarning
            )
            // The conflict is posted as error data with enabled set to false, so observers can
            // read the error state.
            postErrorWithData(conflictLiveData, "", LinkageState(enabled = false, errorState = errorState))
        } catch (error: Exception) {
            // Show a generic failure when the conflict response cannot be parsed.
            postError(conflictLiveData, error.message)
        }
    }

    private fun handleHttpError(e: Throwable) {
        // The cast holds because handleError only routes ApiException instances here.
        val response = (e as ApiException).response
        if (response != null && response.code() == conflictStatusCode) {
            parseConflictResponse(e, response)
        } else {
            postError(conflictLiveData, e.message)
        }
    }

    /**
     * A non-API failure skips status checks and posts its message directly.
     */
    override fun handleError(e: Throwable) {
        when (e is ApiException) {
            true -> handleHttpError(e)
            else -> postError(conflictLiveData, e.message)
        }
    }

    /**
     * Loads the current user and publishes whether the user has access.
     */
    fun loadCurrentUserAccess() {
        userRepository.getCurrentUser(null)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({
                // Access is true only when notificationPreference is present and enabled; a failed
                // user load posts false.
                userAccessLiveData.postValue(it.notificationPreference != null && it.notificationPreference.isEnabled)
            }, { userAccessLiveData.postValue(false) } )
            .also { disposables.add(it) }
    }

    /**
     * Clears the selected tags and resets the preference list.
     */
    fun clearPreferences() {
        categoryTags.clear()
        // The old LiveData is replaced, so later posts from loadPreferences reach only observers
        // of the new instance, and observers must re-subscribe.
        preferencesLiveData = MutableLiveData()
    }

    /**
     * Loads the preference options for display.
     */
    fun loadPreferences() {
        preferenceListRepository.fetchTopics(null)
                .map { preferenceMapper.mapAll(it) }
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        {
                            postSuccess(preferencesLiveData, it)
                        },
                        {
                            // Any load or mapping failure posts an error with an empty message.
                            postError(preferencesLiveData, "")
                        }
                )
                .also { disposables.add(it) }
    }

    /**
     * Runs the content request for the given input. A 409 response is parsed into an error state.
     */
    fun loadContentPage(deleteAccountInput: String) {
        contentRepository.deleteAccount(deleteAccountInput)
            .compose(RxSchedulers.io())
            .subscribe({
                // A successful request posts an enabled LinkageState with no error state.
                postSuccess(conflictLiveData, LinkageState(true, null))
                           },
                {
                    handleError(it)
                }
            ).also { disposables.add(it) }
    }

    /**
     * Tracks the enabled and disabled preference counts for the given screen.
     */
    fun trackPreferenceSettings(screen: ContentPreferenceOption?) {
        val params = HashMap<AnalyticsTracker.EventParameter?, String?>()
        // Only tags whose isUserOpted is true count as enabled.
        val enabledTags = categoryTags.values.filter { it.isUserOpted }
        params[AnalyticsTracker.EventParameter.PAGE_NAME] = screen?.preferenceKey
        params[AnalyticsTracker.EventParameter.PATIENT_ID] = cacheContext.sessionId
        params[AnalyticsTracker.EventParameter.ENABLE_PREFERENCES] = enabledTags.size.toString()
        // The disabled count is the total minus the enabled count, so 5 tags with 2 opted give
        // ENABLE "2" and DISABLE "3".
        params[AnalyticsTracker.EventParameter.DISABLE_PREFERENCES] = categoryTags.size.minus(enabledTags.size).toString()

        // Tracking preferences based on preference options chosen by user.
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.PATIENT_READ_CONTENT_PREFERENCE, AnalyticsTracker.EventName.SETTING_PREFERENCE, params)
    }

    /**
     * Refreshes the cohort. A failure is reported as an unsuccessful save.
     */
    fun refreshCohort() {
        cohortRepository.updateShowPrompt(true)
            .compose(RxSchedulers.io())
            .subscribe(
                {
                    // Nothing to do on success.
                },
                {
                    // Only a failure updates saveCompleted, and a success leaves it unchanged.
                    saveCompleted.postValue(false)
                }
            )
            .also { disposables.add(it) }
    }

    /**
     * Publishes on [hasPreferencesLiveData] whether any preference tags are selected.
     */
    fun updateHasPreferences() {
        // Posts true when categoryTags holds at least one entry, whether or not that entry is
        // opted in.
        hasPreferencesLiveData.postValue(!categoryTags.isEmpty())
    }
}
