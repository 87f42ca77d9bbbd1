package app.research3

/**
 * A study's details as fetched, before ResultMapper turns the status keys into objects.
 */
class StudyDetailsDto(
    val studyId: String,
    val title: String,
    val description: String,
    val location: String,
    val consentDisclaimerText: String,
    val studyUrl: String,
    val studyStatus: String,
    val studyStatusDescription: String,
    val sponsor: Sponsor,
    val participationStatus: String
)
