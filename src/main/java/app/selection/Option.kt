/*
 * An immutable selectable choice with an id, a display name and a selected flag.
 */
package app.selection

class Option(val selected: Boolean, val id: String, val name: String)
