package model

import java.io.Serializable

/**
 * Opens a pharmacy's services screen (PHARMACY_SERVICES_FULL): the pharmacy's care provider id and
 * the postcode the user searched from.
 */
data class SmartPharmacyServicesArgs(
    val careProviderId: String,
    val postCode: String
) : Serializable
