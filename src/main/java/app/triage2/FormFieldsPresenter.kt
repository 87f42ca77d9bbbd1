/*
 * Drives a paged form of questions. It reads the cached triage form and turns one page's fields
 * into question models for the view. A stack of visited page indices lets forward and back moves
 * know which page is shown. loadPaymentMethods seeds or trims the stack to the form's current
 * page, onAddClicked pushes the next open page, onSelectClicked pops back one, and
 * showPaymentMethods saves answers against the page on top. onAddClicked and showPaymentMethods
 * read the top without checking it, so an index must already be on the stack.
 */
package app.triage2

import analytics2.AnalyticsTracker
import app.form.model.QuestionModel
import app.forms.mapping.QuestionMapper
import app.presentation.PaymentMethodsPresenter
import app.repo.CacheManager
import app.triage4.DeleteFormItem
import app.triage4.FieldUpdate
import app.triage4.NextOpenIndex
import app.triage4.TriageFormCache
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import java.util.HashMap
import java.util.Stack
import app.rx.RxSchedulers
import triage.TriageFormEntity

class FormFieldsPresenter(apiService: UserSessionApiService, cacheContext: CacheManager) : PaymentMethodsPresenter() {
	private val fieldsUseCase = TriageFormCache(apiService, cacheContext)
	private val optionsUseCase = FieldUpdate(apiService, cacheContext)
	private val resourceUseCase = NextOpenIndex(apiService, cacheContext)
	private val fieldsRepo = DeleteFormItem(apiService, cacheContext)
	private val fieldMapper = QuestionMapper()
	/**
	 * Visited page indices, with the shown page on top; onSelectClicked never pops it below one
	 * entry.
	 */
	private val fieldStack = Stack<Int>()

	override fun loadPaymentMethods() {
		disposables.add(fieldsUseCase.loadTriageForm(null)
			.map { triageFormEntity: TriageFormEntity ->
			FieldPage(fieldMapper.mapQuestions(
				triageFormEntity.pages[triageFormEntity.currentPageIndex].fields),
				triageFormEntity.currentPageIndex)
		}
			.compose(RxSchedulers.observableSchedulers())
			.subscribe(Consumer {
			// Trims the stack back to the form's current page: with [0, 2, 5] and current index 2,
			// only 5 is popped, leaving [0, 2]. An index not on the stack pops every entry.
			while (!fieldStack.isEmpty()) {
				if (fieldStack.peek() == it.index) {
					break
				}
				fieldStack.pop()
			}
			// An emptied stack restarts the history at the current page, so current index 7
			// against [0, 2] gives [7].
			if (fieldStack.isEmpty()) {
				fieldStack.push(it.index)
			}
			this.view.showPaymentMethods(it.fields)
		}, Consumer { handleError(it) }))
	}

	override fun onAddClicked() {
		// A stack of one means the user is leaving the first page, so the analytics event fires
		// only then.
		if (fieldStack.size == 1) {
			val map = HashMap<AnalyticsTracker.EventParameter, String>()
			map[AnalyticsTracker.EventParameter.CARD_NAME] = AnalyticsTracker.extraKey
			map[AnalyticsTracker.EventParameter.RESOURCE_NAME] = AnalyticsTracker.extraKeyTwo
			AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.TRIAGE,
				AnalyticsTracker.EventName.ACCEPT_TERMS_CONDITIONS, map)
		}
		// The top index is read when onAddClicked runs, and combineLatest emits again whenever
		// either source does.
		disposables.add(Observable.combineLatest(fieldsUseCase.loadTriageForm(null),
			resourceUseCase
				.findNextIndex(fieldStack.peek()),
			BiFunction { triageFormEntity: TriageFormEntity, index: Int ->
			if (index == -1) {
				// -1 means there is no further page; it carries no fields and skips the delete
				// step.
				FieldPage(null, index)
			} else {
				FieldPage(fieldMapper
					.mapQuestions(triageFormEntity.pages[index].fields),
					index)
			}
		})
			.flatMap {
			// For a real page, deleteItem on its index must complete before the page passes on;
			// its failure reaches handleError and nothing is shown.
			if (it.index < 0) Observable.just(it) else fieldsRepo.deleteItem(
				it.index).andThen(
				Observable
					.just(it))
		}.compose(RxSchedulers.observableSchedulers())
			.subscribe(Consumer {
			if (it.index == -1) {
				this.view.showPaymentMethodsEmpty()
			} else {
				fieldStack.push(it.index)
				this.view.showPaymentMethods(it.fields)
			}
		}, Consumer { handleError(it) }))
	}

	override fun onSelectClicked() {
		if (fieldStack.size > 1) {
			// Dropping the top makes the previous page current; size > 1 guarantees peek still
			// finds an entry.
			fieldStack.pop()

			disposables.add(fieldsUseCase.loadTriageForm(null).map { triageFormEntity: TriageFormEntity ->
				FieldPage(fieldMapper
					.mapQuestions(triageFormEntity.pages[fieldStack.peek()].fields),
					fieldStack.peek())
			}
				.flatMap({ f: FieldPage -> fieldsRepo.deleteItem(
					f.index).andThen(
					Observable.just(
						f)) }).compose(RxSchedulers.observableSchedulers())
				.subscribe(
					Consumer { f: FieldPage -> this.view.showPaymentMethods(
						f.fields) },
					Consumer { handleError(it) }))
		} else {
			view.hideProgress()
		}
	}

	override fun showPaymentMethods(fields: List<QuestionModel>, enabled: Boolean) {
		// defer reads the stack top and maps the answers at subscription, so an exception there,
		// such as an empty stack, reaches handleError.
		disposables.add(Completable.defer {
			// The third argument is the inverse of enabled, and the add button changes only after
			// the update completes.
			optionsUseCase.updateFields(FieldUpdate.Args(
				fieldStack.peek(),
				fieldMapper
					.mapToSource(
						fields),
				!enabled))
		}.compose(RxSchedulers.completableSchedulers())
			.subscribe(Action { view.setAddButtonEnabled(enabled) },
			Consumer { handleError(it) }))
	}

	/**
	 * fields is null only for the -1 end marker built in onAddClicked.
	 */
	private class FieldPage internal constructor(val fields: List<QuestionModel>?, val index: Int)

}
