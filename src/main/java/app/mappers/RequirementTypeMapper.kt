/*
 * Maps a string to RequirementLevel by exact, case-sensitive match on the Required or Optional
 * value. Any other string becomes NotRequired, and reverse returns null.
 */
package app.mappers

import app.mapper3.Mapper
import app.model4.RequirementLevel

class RequirementTypeMapper : Mapper<String, RequirementLevel>() {

    override fun map(source: String): RequirementLevel {
        return when (source) {
            RequirementLevel.Required.value -> RequirementLevel.Required
            RequirementLevel.Optional.value -> RequirementLevel.Optional
            else -> RequirementLevel.NotRequired
        }
    }

    override fun reverse(source: RequirementLevel): String? {
        return null
    }
}
