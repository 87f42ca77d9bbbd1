/*
 * Two mutable flags, active and visible, both false by default.
 */
package app.config

class ToggleState(
    var active: Boolean = false,
    var visible: Boolean = false
)
