package app.forms.mapping

import app.form.model.TriageTopicModel
import triage.TriageTopicEntity

/**
 * Turns cached triage topics into the models the topic lists show.
 */
class DisposableHolder {
    fun mapToModel(source: TriageTopicEntity): TriageTopicModel =
        TriageTopicModel(source.id, source.name, source.description)

    fun mapToModels(source: List<TriageTopicEntity>): List<TriageTopicModel> = source.map(::mapToModel)
}
