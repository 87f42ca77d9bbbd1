/*
 * Holds the service id and slot type string that each TrackingEvent carries.
 */
package ads.tracking

class AdServiceParams (
	val serviceId: String,
	val gpSlotType: String
)
