/*
 * A closed set of study recruitment states. Each state supplies an icon drawable and a label
 * string resource, so callers can read both from any StudyStatus without matching on its type.
 * Five of the six states also expose statusKey, a fixed string such as "StudyPaused". Because
 * statusKey is declared on each object rather than on the base class, it can only be read through
 * the concrete type. Adding a state means overriding both abstract properties, and also adding
 * statusKey if that state needs one.
 */
package app.study

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import uk.co.patient.rennevo.R

sealed class StudyStatus {
    @get:DrawableRes
    abstract val iconResId: Int

    @get:StringRes
    abstract val labelResId: Int

    object RecruitingStatus : StudyStatus() {
        override val iconResId: Int
            get() = R.drawable.ic_status_recruiting

        override val labelResId: Int
            get() = R.string.text_status_recruiting_participants

        val statusKey: String
            get() = "RecruitingParticipants"
    }

    object PendingStatus : StudyStatus() {
        override val iconResId: Int
            get() = R.drawable.ic_status_pending
        override val labelResId: Int
            get() = R.string.text_status_recruitment_pending
        val statusKey: String
            get() = "RecruitmentPending"
    }

    object ClosedStatus : StudyStatus() {
        override val iconResId: Int
            get() = R.drawable.ic_status_closed
        override val labelResId: Int
            get() = R.string.text_status_study_closed
        val statusKey: String
            get() = "StudyClosed"
    }

    object CompletedStatus : StudyStatus() {
        override val iconResId: Int
            get() = R.drawable.ic_status_completed
        override val labelResId: Int
            get() = R.string.text_status_study_completed
        val statusKey: String
            get() = "StudyCompleted"
    }

    object PausedStatus : StudyStatus() {
        override val iconResId: Int
            get() = R.drawable.ic_status_paused
        override val labelResId: Int
            get() = R.string.text_status_study_paused
        val statusKey: String
            get() = "StudyPaused"
    }

    /**
     * Has no statusKey. It reuses the closed icon but has its own label resource.
     */
    object UnknownStatus : StudyStatus() {
        override val iconResId: Int
            get() = R.drawable.ic_status_closed
        override val labelResId: Int
            get() = R.string.text_status_study_unknown
    }
}
