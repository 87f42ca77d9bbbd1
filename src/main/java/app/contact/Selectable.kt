package app.contact

/**
 * A row that can be switched on or off in a preference list (SelectableItem).
 */
interface Selectable
