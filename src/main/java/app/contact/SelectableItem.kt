/*
 * id and name are fixed, while enabled and visible stay mutable and start false.
 */
package app.contact

class SelectableItem(
    var enabled: Boolean = false,
    val id: String,
    val name: String,
    var visible: Boolean = false
) : Selectable
