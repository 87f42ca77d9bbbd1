/*
 * Pairs message content and format with the tracking events listed as its actions.
 */
package ads.tracking

class InAppMessage (
	val content: String,
	val format: String,
	val actions: List<TrackingEvent>
)
