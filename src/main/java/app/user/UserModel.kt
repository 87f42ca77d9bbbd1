package app.user

import app.config.DynamicServiceModel
import app.config.StaticServiceModel

/**
 * All flags default to false, so only the two service lists are required, and either may be null.
 */
data class UserModel(
    val dynamicServices: List<DynamicServiceModel>?,
    val staticServices: List<StaticServiceModel>?,
    val isNotSelfPRoxyUser: Boolean = false,
    val isProxyPatient: Boolean = false,
    val isUntetheredExperienceToBeShown: Boolean = false,
    val isClosedUser: Boolean = false,
    val isClinicalSystemDown: Boolean = false,
    val isLorbeRixEnabled: Boolean = false,
    val isVideoAppointmentsEnabled: Boolean = false
) {
    /** Items that open the home screen; the first one's id is the home launch reason. */
    fun getHomeItems(): List<DynamicServiceModel>? = dynamicServices

    /** Read-hub categories; the first one's title names the hub tab. */
    fun getCategories(): List<StaticServiceModel>? = staticServices

    /** A user without a GP link gets the untethered (non-GP) experience. */
    fun isNonGpUser(): Boolean = isUntetheredExperienceToBeShown

    /** A closed account has no practice to work with. */
    fun hasPractice(): Boolean = !isClosedUser

    /** True when the practice's services are unavailable (closed account or clinical system down); the bottom bar then hides the prescriptions tab. */
    fun isHubEnabled(): Boolean = isClosedUser || isClinicalSystemDown
}
