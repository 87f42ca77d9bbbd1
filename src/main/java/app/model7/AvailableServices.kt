/*
 * Holds the identifiers of the available services as a list of strings.
 */
package app.model7

class AvailableServices(
    val availableServiceIds: List<String>
)
