package app.triage3

import ads.tracking.TrackingId

/**
 * The CDS widget screen as ConditionPresenter drives it: load the questionnaire page for the
 * user's tracking id, then go where the evaluated condition leads.
 */
interface CdsWebView {
    fun loadTrackedUrl(trackingId: TrackingId?)

    /** Opens the flu jab evaluation. */
    fun trackEvaluation()

    /** Opens patient care (the services). */
    fun onContinueToRenriZa()

    /** Leaves the questionnaire. */
    fun onClose()

    fun showTrackingId(trackingId: TrackingId) = loadTrackedUrl(trackingId)

    fun showFluJabScreen() = trackEvaluation()

    fun showServices() = onContinueToRenriZa()

    fun showNextScreen() = onClose()
}
