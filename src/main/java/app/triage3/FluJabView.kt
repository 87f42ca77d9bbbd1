package app.triage3

import ads.tracking.InAppMessage

/**
 * The flu-jab evaluation screen (FluJabFragment): the evaluation outcome and the clinical-updates
 * subscription. The default methods are the names the presenter reports under.
 */
interface FluJabView {
    fun showFluJabOutcome(fluJabOutcomeModel: InAppMessage)

    /**
     * true when the patient can be subscribed straight away (a session with an e-mail address);
     * false asks for an address first.
     */
    fun onEmailStatusChanged(isSubscribed: Boolean)

    fun showEmailSuccess()

    fun showLoading()

    fun hideLoading()

    fun showError(message: String?)

    fun showOutcome(outcome: InAppMessage) = showFluJabOutcome(outcome)

    fun setNhsFreeEligible(eligible: Boolean) = onEmailStatusChanged(eligible)

    /**
     * The clinical-updates consent was saved: the patient is subscribed.
     */
    fun showClinicalUpdates() = showEmailSuccess()
}
