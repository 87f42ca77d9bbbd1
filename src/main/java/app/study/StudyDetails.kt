/*
 * Full details of one study, including its status and sponsor. Only participationStatus is a var,
 * so it can change after the object is built while every other field stays fixed.
 */
package app.study

class StudyDetails(
    val studyId: String,
    val title: String,
    val description: String,
    val location: String,
    val consentDisclaimerText: String,
    val studyUrl: String,
    val studyStatus: StudyStatus,
    val studyStatusDescription: String,
    val sponsorDetails: SponsorDetails,
    var participationStatus: ParticipationStatus
)
