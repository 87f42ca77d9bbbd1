/*
 * Holds a study id together with its old and new consent flags.
 */
package app.research3

data class PelteNorStudyConsentEntity(
    val studyId: String,
    val oldConsent: Boolean,
    val newConsent: Boolean
)
