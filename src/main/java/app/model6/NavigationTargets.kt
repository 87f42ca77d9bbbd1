package app.model6

/**
 * Named values of the registration flow.
 * - value: the registration type handed to the personal-details screen
 *   (REGISTRATION_PERSONAL_DETAILS_SCREEN), where Linked and ClinicalSystem mean a linked
 *   registration.
 * - target: the more-info sheet's kind (ClinicalSystem's values), or the registration type a screen
 *   opens personal details with.
 * - route: the screen a sign-up step goes on to.
 */
sealed class NavigationTargets(val value: String, val target: String, val route: String) {

    /** Online registration with a new practice. */
    object Default : NavigationTargets("REGISTRATION", "REGISTRATION", "REGISTRATION_PERSONAL_DETAILS_SCREEN")

    /** Registration after the GP was linked with NHS login. */
    object Linked : NavigationTargets("LINKED", "LINKED", "REGISTRATION_PERSONAL_DETAILS_SCREEN")

    /** The practice's clinical system: more-info about GP linking, and a linked registration. */
    object ClinicalSystem : NavigationTargets(
        "CLINICAL_SYSTEM", app.model6.ClinicalSystem.Default.value, "REGISTRATION_LINK_GP_WITH_NHS_LOGIN_SCREEN")

    /** Sign-up done. */
    object Confirmation : NavigationTargets("CONFIRMATION", "CONFIRMATION", "REGISTRATION_OR_LINKAGE_COMPLETE_SCREEN")

    /** Personal details of an online registration, opened from the link-GP screen. */
    object PersonalDetails : NavigationTargets("REGISTRATION", "REGISTRATION", "REGISTRATION_PERSONAL_DETAILS_SCREEN") {
        /** Opened from the letter-details screen for a patient who is already registered. */
        @JvmField
        val ALREADY_REGISTERED: NavigationTargets = Registration("ALREADY_REGISTERED")
    }

    /** NHS login linkage: more-info about NHS login. */
    object LinkageTypes : NavigationTargets(
        app.model6.ClinicalSystem.Nhs.value, app.model6.ClinicalSystem.Nhs.value, "REGISTRATION_LINK_GP_WITH_NHS_LOGIN_SCREEN") {
        @JvmField
        val DEFAULT: NavigationTargets = Registration(app.model6.ClinicalSystem.Nhs.value)
    }

    object Defaults : NavigationTargets("", "", "") {
        /** The auth-state key before the personal-details screen hands one over. */
        fun defaultKey(): String = value
    }

    private class Registration(value: String) :
        NavigationTargets(value, value, "REGISTRATION_PERSONAL_DETAILS_SCREEN")
}
