/*
 * A single enabled flag that is false unless given.
 */
package app.config

class BooleanSetting(
    val enabled: Boolean = false
)
