package injection

import java.io.Serializable

/**
 * What the NHS-login "link your GP" overlay shows: the GP-linked or the non-GP card, whether it was
 * opened from the link-GP deep link, and whether the user opened it from the home card's call to
 * action (rather than the app prompting after NHS login).
 */
data class CardStatus(
    val showGp: Boolean,
    val showNonGp: Boolean,
    val nhsLinkGpDeepLink: Boolean,
    val ctaText: Boolean,
) : Serializable {

    val hasLinkedGp: Boolean
        get() = showGp

    val isLinked: Boolean
        get() = nhsLinkGpDeepLink

    val isNhsVerified: Boolean
        get() = showGp || showNonGp

    fun hasCard(): Boolean = showNonGp

    /** The overlay came up by itself after NHS login, not from the user's tap on the home card. */
    fun isPromptRequired(): Boolean = !ctaText

    fun isExpiring(): Boolean = showGp && !showNonGp
}
