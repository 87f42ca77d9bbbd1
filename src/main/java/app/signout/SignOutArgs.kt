/*
 * Carries a sign-out reason type plus required and dismissed flags.
 */
package app.signout

class SignOutArgs constructor(val signOutType: String, val isRequired: Boolean, val isDismissed: Boolean)
