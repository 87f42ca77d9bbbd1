package messages.model

import android.text.SpannableString

/**
 * This class represents a pharmacy.
 */
class Pharmacy(
    private val webAddress: String,
    private val isOnline: Boolean,
    private val score: Float,
    val isOpen: Boolean,
    val openingTimes: List<SpannableString>,
    val services: List<Service2>,
    val logo: String,
    private val id: String,
    val pharmacyName: String,
    private val nacsCode: String,
    val address: String,
    val telephone: String,
    val rating: Float,
    val postcode: String,
    val distance: Float,
    val description: String,
    val email: String,
    var pharmacyCareProviderId: String,
    private val getCurrentDay: SpannableString,
)
