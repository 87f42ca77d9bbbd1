/*
 * Wraps a single PharmacyDetails under a result field, adding nothing else.
 */
package app.pharmacy.model

class PharmacyResult(
    val result: PharmacyDetails
)
