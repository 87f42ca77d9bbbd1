/*
 * Carries a request's detail plus feedback, submitted and cancellable flags; only detail may be
 * null.
 */
package app.pharmacy.model

class PrescriptionRequestDetailNavigationEntity(
    val detail: PrescribingItemRequestNavigationEntity?,
    val feedbackEnabled: Boolean,
    val feedbackUrl: String,
    val submitted: Boolean,
    val cancellable: Boolean
)
