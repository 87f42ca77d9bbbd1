/*
 * Shows the health-advice topics and filters them by the search text. dismiss loads every topic,
 * then hides loading, closes the message and shows them as options. showMessage searches the
 * topics, shows the confirm state when nothing matches or closes the message otherwise, then shows
 * the matches as a summary. Both map results through DisposableHolder, pass failures to
 * handleError and add their subscriptions to disposables.
 */
package app.triage2

import app.forms.mapping.DisposableHolder
import app.presentation.MessagePresenter
import app.repo.CacheManager
import app.triage4.TriageTopicLoader
import app.triage4.TriageTopicSearch
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.functions.Consumer
import app.rx.RxSchedulers

/**
 * The health-advice topic list: dismiss loads every topic (cached or fetched), showMessage
 * filters the cached topics by the search text.
 */
class FormMessagePresenter(apiService: UserSessionApiService, cacheContext: CacheManager) : MessagePresenter() {
	private val topicsLoader = TriageTopicLoader(apiService, cacheContext)
	private val topicSearch = TriageTopicSearch(apiService, cacheContext)
	private val topicMapper = DisposableHolder()

	override fun dismiss() {
		// view is used without a null check here, so it must be attached when dismiss is called.
		view.showLoading()
		disposables.add(topicsLoader.loadTopics(null)
			.map(topicMapper::mapToModels)
			.compose(RxSchedulers.applySchedulers())
			.subscribe(Consumer {
				// The view may have detached before the result arrives; then nothing is shown.
				view?.run {
					hideLoading()
					dismissView()
					showOptions(it)
				}
			}, Consumer {
				view?.hideLoading()
				handleError(it)
			}))
	}

	override fun showMessage(message: String) {
		disposables.add(topicSearch.search(message)
			.map(topicMapper::mapToModels)
			.compose(RxSchedulers.applySchedulers())
			.subscribe(Consumer {
				view?.run {
					if (it.isEmpty()) {
						showConfirm()
					} else {
						dismissView()
					}
					showSummary(it)
				}
			}, Consumer { handleError(it) }))
	}
}
