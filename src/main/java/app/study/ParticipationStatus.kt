/*
 * A closed set of a user's participation states for a study, each supplying a drawable for its
 * icon. The consented, eligible and not-eligible states also carry a fixed English label as a
 * literal string, not a string resource.
 */
package app.study

import androidx.annotation.DrawableRes
import uk.co.patient.rennevo.R

sealed class ParticipationStatus {
    @get:DrawableRes
    abstract val iconResId: Int

    object ParticipationConsented : ParticipationStatus() {
        override val iconResId: Int
            get() = R.drawable.ic_status_consented
        val label: String
            get() = "Consented"
    }

    /**
     * Has no label, unlike the other three states, and uses the eligible icon.
     */
    object ParticipationUnspecified : ParticipationStatus() {
        override val iconResId: Int
            get() = R.drawable.ic_status_eligible
    }

    object ParticipationEligible: ParticipationStatus() {
        override val iconResId: Int
            get() = R.drawable.ic_status_eligible
        val label: String
            get() = "Eligible"
    }

    /**
     * Uses the same drawable as the eligible and unspecified states, so only its label tells it
     * apart on screen.
     */
    object ParticipationNotEligible : ParticipationStatus() {
        override val iconResId: Int
            get() = R.drawable.ic_status_eligible
        val label: String
            get() = "NotEligible"
    }
}
