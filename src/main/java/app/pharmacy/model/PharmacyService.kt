/*
 * Describes one pharmacy service with its price, duration and name-value booking and cancellation
 * methods; only tags may be null.
 */
package app.pharmacy.model

class PharmacyService(
    val id: String,
    val name: String,
    val description: String,
    val bookingProvider: String,
    val duration: Int,
    val cancellationMethod: List<NameValue>,
    val priceSpecification: PaymentDue,
    val tags: List<String>?,
    val bookingMethod: List<NameValue>
)
