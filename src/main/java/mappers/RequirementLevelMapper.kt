package mappers

import app.model4.RequirementLevel

/**
 * The booking-reason requirement of a care service, from the server's text ("Mandatory",
 * "Optional", "NotRequired"); anything else means no reason is asked for.
 */
class RequirementLevelMapper {

    fun map(code: String): RequirementLevel =
        RequirementLevel.values().firstOrNull { it.value.equals(code, ignoreCase = true) }
            ?: RequirementLevel.NotRequired
}
