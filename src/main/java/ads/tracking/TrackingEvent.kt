/*
 * Describes one tracking event by its type and message, plus its AdServiceParams.
 */
package ads.tracking

class TrackingEvent (
	val type: String,
	val message: String,
	val params: AdServiceParams
)
