/*
 * Converts a grouped study response into a domain partition, keeping relevant and irrelevant
 * studies as separate lists. Each study is copied field by field, and its two raw status strings
 * are turned into domain objects by the companion functions, which ResultMapper also calls so both
 * mappers read statuses the same way.
 */
package app.mapper.study

class ResponseMapper: app.mapper3.Mapper<app.research3.StudyGroups, app.study.StudyPartition>() {
    /**
     * The relevant list becomes the first constructor argument and the irrelevant list the second.
     * An empty source list yields an empty list.
     */
    override fun map(source: app.research3.StudyGroups): app.study.StudyPartition {
        return app.study.StudyPartition(
            mapEntries(source.relevantStudies),
            mapEntries(source.irrelevantStudies)
        )
    }

    /**
     * Copies id, title and sponsor directly and converts both status strings, keeping list order
     * and size one-to-one.
     */
    private fun mapEntries(list: List<app.research3.ResearchStudy>): List<app.study.Study> {
        return list.map {
            app.study.Study(
                it.id,
                it.title,
                it.sponsor,
                toStudyStatus(it.studyStatus),
                toStatus(it.participationStatus)
            )
        }
    }

    override fun reverse(source: app.study.StudyPartition): app.research3.StudyGroups {
        error("not implemented")
    }

    // Maps raw status strings to their domain objects, falling back to the unspecified/unknown value.
    companion object {
        /**
         * Compares against each label with exact, case-sensitive equality, so a label that differs
         * only in case or has trailing spaces falls through to ParticipationUnspecified.
         */
        fun toStatus(status: String): app.study.ParticipationStatus {
            return when {
                status == app.study.ParticipationStatus.ParticipationEligible.label -> app.study.ParticipationStatus.ParticipationEligible
                status == app.study.ParticipationStatus.ParticipationConsented.label -> app.study.ParticipationStatus.ParticipationConsented
                status == app.study.ParticipationStatus.ParticipationNotEligible.label -> app.study.ParticipationStatus.ParticipationNotEligible
                else -> app.study.ParticipationStatus.ParticipationUnspecified
            }
        }

        /**
         * Checks the five status keys in order and the first match wins, so if two keys were equal
         * the earlier branch would always be chosen.
         */
        fun toStudyStatus(studyStatus: String): app.study.StudyStatus {
            return when {
                studyStatus == app.study.StudyStatus.RecruitingStatus.statusKey -> app.study.StudyStatus.RecruitingStatus
                studyStatus == app.study.StudyStatus.PausedStatus.statusKey -> app.study.StudyStatus.PausedStatus
                studyStatus == app.study.StudyStatus.ClosedStatus.statusKey -> app.study.StudyStatus.ClosedStatus
                studyStatus == app.study.StudyStatus.CompletedStatus.statusKey -> app.study.StudyStatus.CompletedStatus
                studyStatus == app.study.StudyStatus.PendingStatus.statusKey -> app.study.StudyStatus.PendingStatus
                else -> app.study.StudyStatus.UnknownStatus
            }
        }
    }
}
