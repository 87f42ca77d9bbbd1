/*
 * Presents one triage form for a topic and the settings around it. handleResult joins the loaded
 * form with a Boolean flag into a TriageSession and shows it. handleError(topicId, topicName,
 * formId) lists the form's filtered resources, selectAccount saves the session's values, and
 * attach shows the stored email once a view is attached. Every subscription goes into disposables.
 */
package app.triage2

import app.articles.UseCasesWrapper
import app.fields.FieldAction
import app.fields.ValueState
import app.form.model.TriageResourceModel
import app.form.model.TriageSession
import app.forms.mapping.EntityMapper
import app.forms.mapping.TopicLinkMapper
import app.presentation.BankAccountPresenter
import app.presentation.BankAccountView
import app.triage4.FormArgument
import app.triage4.SelectedTopicName
import app.triage4.TriageFormLoader
import app.triage4.TriageResourceFilter
import app.triage4.UpdateEmailNotification
import app.validation.Validators
import app.validation.Validator
import app.common.Pair2
import data.store.PatientDataStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.rx.RxSchedulers
import triage.TriageFormEntity
import triage.TriageResourceEntity
import app.settings2.CommunicationPreferencesUseCase
import app.settings2.ShowPromptUseCase

class TriageFormPresenter(
	private val useCasesWrapper: UseCasesWrapper,
	private val globalSettingsAndRegexRepo: PatientDataStore) : BankAccountPresenter() {

	private val topicsUseCase = TriageFormLoader(useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext)
	private val triageFormUseCase = TriageResourceFilter(useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext)
	private val entityMapper = EntityMapper()
	private val formFieldsUseCase =
		CommunicationPreferencesUseCase(useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext)
	private val resultsUseCase = SelectedTopicName(useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext)
	private val triageSaveUseCase = UpdateEmailNotification(useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext)
	private val topicsSettingsUseCase = ShowPromptUseCase(useCasesWrapper, globalSettingsAndRegexRepo)

	override fun showAccountForm() {
		// The loaded topic name is passed to view.showError; a load failure passes an empty string
		// instead.
		disposables.add(resultsUseCase.loadSelectedTopicName(null).subscribe(Consumer { view.showError(it) },
			Consumer { view.showError("") }))
	}

	override fun handleResult(topicId: Int, topicName: String, formId: Int) {
		view.showLoading2()
		// combineLatest emits only after both the form and the flag have each emitted once, then
		// again whenever either updates, rebuilding the session each time.
		disposables.add(Observable.combineLatest(topicsUseCase
			.loadTriageForm(TriageFormLoader.Args(topicId, topicName, formId)),
			topicsSettingsUseCase
				.execute(null),
			BiFunction { triageFormEntity: TriageFormEntity, highlighted: Boolean -> buildTriageResult(triageFormEntity, highlighted)
		})
			.compose(RxSchedulers.observableSchedulers())
			.subscribe(TriageSaveConsumer(topicId, formId, this),
			Consumer {
			// On failure the second loading indicator is hidden before the overlay, as on the
			// success path in TriageSaveConsumer.
			view.hideLoading2()
			view.showOverlay("")
			}))

	}

	/**
	 * This three-argument handleError is separate from the inherited handleError(Throwable) that
	 * its own error path calls.
	 */
	override fun handleError(topicId: Int, topicName: String, formId: Int) {
		disposables.add(triageFormUseCase
			.filterResources(formId)
			.map(FieldListMapper(topicId, topicName))
			.compose(RxSchedulers.observableSchedulers())
			.subscribe(Consumer { view.showBanks(it) },
			Consumer { handleError(it) }))

	}

	override fun selectAccount(triageFormModel: TriageSession) {
		// When the session came from handleResult, position holds formId and count holds topicId,
		// as TriageSaveConsumer set them.
		disposables.add(triageSaveUseCase.updateNotification(FormArgument(triageFormModel.position, triageFormModel.description,
			triageFormModel.reference, triageFormModel.count, triageFormModel.resumeOnDate))
			.compose(RxSchedulers.completableSchedulers())
			.subscribe(Action { view.showSuccess() }, Consumer { view.showEmptyState() }))
	}

	override fun enterAccountNumber(email: String?) {
		val result = Validators.forType(FieldAction.FieldType.EMAIL).validate(
			ValueState(email, true))
		when (result) {
			// Only PASSED calls hideLoading; FAILED and EMPTY both call showLoading, and safe
			// calls skip this when no view is attached.
			Validator.ValidationResult.PASSED -> { view?.hideLoading() }
			Validator.ValidationResult.FAILED -> { view?.showLoading() }
			Validator.ValidationResult.EMPTY -> { view?.showLoading() }
		}

	}

	override fun attach(accountView: BankAccountView?) {
		// super.attach runs first so the view is set before any email arrives.
		super.attach(accountView)
		// Only a non-null email is shown; errors are dropped by IgnoreErrorConsumer, leaving the
		// view as it was.
		disposables.add(formFieldsUseCase
			.execute(null)
			.compose(RxSchedulers.observableSchedulers())
			.subscribe(Consumer { if(it.email != null) view.showMessage(it.email ?: "")}, IgnoreErrorConsumer))
	}



	private fun buildTriageResult(triageFormEntity: TriageFormEntity, highlighted: Boolean): Pair2<TriageSession, Boolean> {
		val triageModel = entityMapper.toTriageSession(triageFormEntity)
		return Pair2(triageModel, highlighted)
	}

	/**
	 * A stateless singleton that discards any error it receives.
	 */
	private object IgnoreErrorConsumer : Consumer<Throwable> {
		override fun accept(it: Throwable) {}
	}

	private class TriageSaveConsumer internal constructor(
		private val topicId: Int,
		private val formId: Int,
		private val presenter: TriageFormPresenter) : Consumer<Pair2<TriageSession, Boolean>> {
		override fun accept(it: Pair2<TriageSession, Boolean>) {
			val model = it.first
			// The session is changed in place: the settings flag, then topicId into count and
			// formId into position, before it is shown.
			model.highlighted = it.second
			model.count = topicId
			model.position = formId
			presenter.view.hideLoading2()
			presenter.view.showAccount(model)
		}
	}

	/**
	 * Builds a TopicLinkMapper per list so each model carries the topic id and name given to
	 * handleError.
	 */
	private class FieldListMapper internal constructor(private val topicId: Int, private val topicName: String)
		: Function<List<TriageResourceEntity>, List<TriageResourceModel>> {
		override fun apply(it: List<TriageResourceEntity>): List<TriageResourceModel> {
			return TopicLinkMapper(topicId, topicName).mapAll(it)
		}
	}
}
