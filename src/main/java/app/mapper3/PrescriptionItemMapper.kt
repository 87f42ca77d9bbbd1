/*
 * Builds a PharmacyEntity from a network Pharmacy record and adds search context that the record
 * does not carry. The search post code and the selected and preferred flags come from the
 * constructor, so every pharmacy mapped by one instance gets the same three values.
 */
package app.mapper3

import app.pharmacy.model.PharmacyEntity
import com.rennevo.network.models.prescriptions.Pharmacy

class PrescriptionItemMapper(private val postCode: String, private val selected: Boolean, private val preferred: Boolean) : Mapper<Pharmacy, PharmacyEntity>() {

    override fun map(source: Pharmacy): PharmacyEntity {
        // Null text fields become empty strings and null opening times become an empty list.
        // Hidden is set to false on each entity, and the id is the string form of the source id.
        // reverse throws UnsupportedOperationException.
        return PharmacyEntity.builder()
            .setId(source.id.toString())
            .setName(source.name ?: "")
            .setAddress(source.address ?: "")
            .setTelephone(source.telephone ?: "")
            .setLatitude(source.latitude)
            .setLongitude(source.longitude)
            .setHidden(false)
            .setSelected(selected)
            .setSearchPostCode(postCode)
            .setPostcode(source.postcode ?: "")
            .setNacsCode(source.nacsCode ?: "")
            .setPreferred(preferred)
            .setOpeningHours(source.openingTimes ?: listOf())
            .setAlvoNia(source.isAlvoNia)
            .setCareProviderId(source.careProviderId ?: "")
            .build()
    }

    override fun reverse(source: PharmacyEntity): Pharmacy {
        throw UnsupportedOperationException("Not implemented")
    }
}
