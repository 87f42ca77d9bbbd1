/*
 * Wraps a single tracking id string in its own type.
 */
package ads.tracking

class TrackingId (
	val trackingId: String
)
