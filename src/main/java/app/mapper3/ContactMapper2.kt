/*
 * Copies key and value from a possibly null LabelledValueDto into a new LabelledValue; a null
 * source gives both fields null.
 */
package app.mapper3

import app.dto.LabelledValueDto
import app.model7.LabelledValue

class ContactMapper2 : Mapper<LabelledValueDto?, LabelledValue>() {

    override fun map(source: LabelledValueDto?): LabelledValue {
        return LabelledValue(
            source?.key,
            source?.value
        )
    }

    // not implemented
    override fun unmap(source: LabelledValue): LabelledValueDto? {
        return null
    }
}
