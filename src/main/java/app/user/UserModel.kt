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
)
