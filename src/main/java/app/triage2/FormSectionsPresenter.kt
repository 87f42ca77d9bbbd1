/*
 * Backs a list of form sections: onStart loads the cached triage form and shows it grouped by
 * section, onProgress removes one item by its id, and onComplete submits the whole form.
 */
package app.triage2

import app.forms.mapping.SectionMapper
import app.presentation.ProgressPresenter
import app.repo.CacheManager
import app.triage4.DeleteFormItem
import app.triage4.SubmitTriageForm
import app.triage4.TriageFormCache
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import app.rx.RxSchedulers

class FormSectionsPresenter(apiService: UserSessionApiService, cacheContext: CacheManager) : ProgressPresenter() {
	private val sectionsUseCase = TriageFormCache(apiService, cacheContext)
	private val dataUseCase = SubmitTriageForm(apiService, cacheContext)
	private val optionsUseCase = DeleteFormItem(apiService, cacheContext)
	private val sectionMapper = SectionMapper()

	override fun onProgress(topicId: Int) {
		// The id goes straight to deleteItem; the loading state is hidden only once that
		// completes.
		disposables.add(optionsUseCase.deleteItem(topicId)
			.compose(RxSchedulers.completableSchedulers())
			.subscribe(Action { view.hideLoadingState() },
			Consumer { handleError(it) }))
	}

	override fun onStart() {
		disposables.add(sectionsUseCase.loadTriageForm(null)
			.map { sectionMapper.groupBySection(it) }
			.compose(RxSchedulers.observableSchedulers())
			.subscribe(Consumer { view.showGroups(it) },
			Consumer { handleError(it) }))
	}

	override fun onComplete() {
		// The indicator shown here is hidden on both success and failure, so it never stays up
		// after submitForm ends.
		view.showLoading()
		disposables.add(dataUseCase.submitForm(null)
			.compose(RxSchedulers.completableSchedulers())
			.subscribe(Action {
					view.hideLoading()
				  view.showLoadingState()
			  },
			Consumer {
			view.hideLoading()
			handleError(it)
		}))
	}
}
