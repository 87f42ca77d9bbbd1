/*
 * Copies a labelled value's key and value into an appointment key pair. A null input yields a null
 * key and value, and reverse returns null.
 */
package app.mapping5

import app.mapper3.Mapper
import app.model7.LabelledValue
import com.rennevo.appointments.model.AppointmentKeyPair

class ResourceMapper(

) : Mapper<LabelledValue, AppointmentKeyPair>() {

    override fun map(entity: LabelledValue?): AppointmentKeyPair {
        return AppointmentKeyPair(key = entity?.key, value = entity?.value)
    }

    override fun reverse(source: AppointmentKeyPair): LabelledValue? {
        return null
    }
}
