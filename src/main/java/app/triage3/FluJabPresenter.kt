package app.triage3

import app.http2.ApiException
import app.logging.ErrorLogger
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Presenter of the flu-jab evaluation: loads the CDS evaluation outcome and subscribes
 * the patient to clinical updates, asking for an e-mail address first when the account has none.
 * Subclasses do the work; the screen calls the actions below.
 */
abstract class FluJabPresenter<V : FluJabView> {

    protected val disposables = CompositeDisposable()

    lateinit var view: V
        protected set

    fun attachView(view: V) {
        this.view = view
    }

    /**
     * Drops the running requests, so no result reaches a stopped screen.
     */
    fun detachView() {
        disposables.clear()
    }

    /** The screen opened or came back: evaluate again. */
    fun loadOutcome() = loadEvaluationOutcome()

    /** The subscribe action: checks whether the patient can be subscribed without an address. */
    fun onSubscribeClicked() = loadUserFlag()

    /** The address from the e-mail dialog. */
    fun submitEmail(email: String) = submitEvaluation(email)

    /** Saves the clinical-updates consent. */
    fun subscribe() = loadClinicalUpdates()

    abstract fun loadUserFlag()

    abstract fun loadEvaluationOutcome()

    abstract fun submitEvaluation(checkSymptoms: String)

    abstract fun loadClinicalUpdates()

    /**
     * Logs the failure and shows the backend's message when it sent one, else the generic one.
     */
    open fun handleError(throwable: Throwable) {
        ErrorLogger.logError(throwable)
        val message = (throwable as? ApiException)?.let { apiMessage(it) }
        view.showError(message)
    }

    private fun apiMessage(error: ApiException): String? = try {
        json.JsonParser().fromJson(error.readErrorBody(), app.messages4.ApiMessage::class.java)?.message
    } catch (e: Exception) {
        null
    }
}
