package app.arrival;

/**
 * A step of the in-app update flow. It is the view model of the update banner and sheet, the value
 * an UpdateStatusHolder carries on the bus, and the argument of InAppUpdateFragment.
 */
public enum UpdateStep {
    UPDATE_AVAILABLE,
    UPDATE_DOWNLOADED,
    UPDATE_BANNER_CLOSED,
    SHOW_IN_APP_UPDATE,
    INSTALL_UPDATE
}
