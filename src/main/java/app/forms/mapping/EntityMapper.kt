package app.forms.mapping

import app.form.model.TriageSession
import triage.TriageFormEntity

/**
 * Turns a loaded triage form into the start-page session: a disabled form is "active" (the start
 * page then offers the notify panel), the url is the practice link and the response period is the
 * number the start page shows.
 */
class EntityMapper {
    fun toTriageSession(source: TriageFormEntity): TriageSession =
        TriageSession(
            source.id,
            source.name,
            source.topicName,
            source.url,
            source.isDisabled,
            source.resumeOnDate,
            source.responsePeriod ?: 0,
            source.location)
}
