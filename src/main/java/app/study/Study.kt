/*
 * Summary of one study for lists. Every field has a default, so Study() gives an empty, closed,
 * not-eligible study.
 */
package app.study

class Study(
    val id: String = "",
    val title: String = "",
    val sponsor: String = "",
    val studyStatus: StudyStatus = StudyStatus.ClosedStatus,
    var participationStatus: ParticipationStatus = ParticipationStatus.ParticipationNotEligible
)
