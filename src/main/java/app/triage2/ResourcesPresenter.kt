/*
 * Loads the resources for a chosen topic, maps each to a model tagged with that topic's id and
 * name, and hands the list to the view.
 */
package app.triage2

import app.form.model.TriageResourceModel
import app.forms.mapping.TopicLinkMapper
import app.presentation.ItemSelectionPresenter
import app.repo.CacheManager
import app.triage4.TriageResourceLoader
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.rx.RxSchedulers
import triage.TriageResourceEntity

class ResourcesPresenter(private val apiService: UserSessionApiService, private val cacheContext: CacheManager) : ItemSelectionPresenter() {

	override fun handleSelection(topicId: Int, topicName: String) {
		view.showLoading()
		// A new loader is built for each selection from the stored api service and cache.
		disposables.add(TriageResourceLoader(apiService, cacheContext)
			.loadResources(topicId)
			.map(ResourceListMapper(topicId, topicName))
			.compose(RxSchedulers.applySchedulers(true))
			.subscribe(Consumer {
			view.hideLoading()
			// An empty list calls hideEmptyView and shows no items; a non-empty one calls
			// showEmptyView, then showItems.
			if (it.isEmpty()) {
				view.hideEmptyView()
			} else {
				view.showEmptyView()
				view.showItems(it)
			}
		},
			Consumer {
			view.hideLoading()
			handleError(it)
		}))
	}

	/**
	 * Creates a TopicLinkMapper for each emitted list so every model carries this selection's
	 * topic id and name.
	 */
	private class ResourceListMapper internal constructor(private val topicId: Int, private val topicName: String)
		: Function<List<TriageResourceEntity>, List<TriageResourceModel>> {
		override fun apply(resources: List<TriageResourceEntity>): List<TriageResourceModel> {
			return TopicLinkMapper(topicId, topicName).mapAll(resources)
		}
	}
}
