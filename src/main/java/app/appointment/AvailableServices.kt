/*
 * Wraps the list of service id strings available for booking.
 */
package app.appointment

class AvailableServices(val availableServiceIds: List<String>)
