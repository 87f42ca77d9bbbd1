/*
 * Saves the user's topic choices and, when asked, the prompt setting, then reports the outcome
 * through saveCompleted. Callers fill categoryTags, then call saveCategories, which sends the
 * map's values as one update and chains the optional prompt update after it. Any error in either
 * step posts false; success posts true.
 */
package app.consent.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.client.ClientConfig
import app.client.DashboardTab
import app.client.KeyValuePair
import app.client.QueryParam
import app.repo.CacheManager
import app.request.TopicOptRequest
import app.resource.BaseViewModel2
import app.usecase.UpdateContentPreferencesUseCase
import app.usecase.UpdateContentPromptUseCase
import io.reactivex.rxjava3.functions.Consumer
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import app.rx.RxSchedulers
import app.common.Pair2

open class PreferenceViewModel(private val apiService: UserSessionApiService,
                               val cacheContext: CacheManager) : BaseViewModel2() {

    /**
     * Both use cases get the same api service and cache, so the two save steps share that state.
     */
    private val topicRepository = UpdateContentPreferencesUseCase(apiService, cacheContext)
    val cohortRepository = UpdateContentPromptUseCase(apiService, cacheContext)
    val saveCompleted: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * LinkedHashMap keeps insertion order, so the list sent in saveCategories follows the order
     * tags were added, and reusing a key replaces the earlier request.
     */
    val categoryTags: MutableMap<String, TopicOptRequest> = LinkedHashMap()

    /**
     * A null id becomes an empty value; tabs other than TOPIC_CATEGORY and COHORT get a config
     * with no items.
     */
    fun buildCategoryTag(id: String?, categoryTagName: DashboardTab): ClientConfig {
        val list = ArrayList<KeyValuePair>()
        return when (categoryTagName) {
            DashboardTab.TOPIC_CATEGORY -> {
                list.add(KeyValuePair(QueryParam.TOPIC_CATEGORY_ID.identifier, id ?: ""))
                ClientConfig(clientVersion = categoryTagName.tagName, items = list)
            }
            DashboardTab.COHORT -> {
                list.add((KeyValuePair(QueryParam.COHORT_ID.identifier, id ?: "")))
                ClientConfig(clientVersion = categoryTagName.tagName, items = list)
            }
            else -> {
                ClientConfig(clientVersion = categoryTagName.tagName, items = list)
            }
        }
    }

    /**
     * args.first decides whether the prompt step runs and args.second is the value it saves.
     */
    fun saveCategories(args: Pair2<Boolean, Boolean>, context: Context) {
        disposables.add(topicRepository.updateContentPreferences(ArrayList(categoryTags.values))
                .andThen(Completable.defer {
                    saveIfChanged(args)
                })
                .compose(RxSchedulers.mainThread<Any>())
                .subscribe({
                    markSaveCompleted()
                }, object : Consumer<Throwable> {
                    override fun accept(it: Throwable) {
                        saveCompleted.postValue(false)
                    }
                }))
    }

    /**
     * When first is false this completes at once, so only the preferences update is sent.
     */
    private fun saveIfChanged(it: Pair2<Boolean, Boolean>): CompletableSource =
            if (it.first) cohortRepository.updateShowPrompt(it.second)
            else Completable.complete()

    private fun markSaveCompleted() {
        saveCompleted.postValue(true)
    }
}
