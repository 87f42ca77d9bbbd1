package app.signout

import app.config.EnabledFlag

/**
 * Pairs the loaded guid with the flag that decides whether the guid reaches the view.
 */
class SignOutResult constructor(val iamGuid: String?, signOutStatus: EnabledFlag) {
    val signOutEntity: EnabledFlag = signOutStatus
}
