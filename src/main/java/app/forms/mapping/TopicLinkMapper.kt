/*
 * Maps triage resource entities to TriageResourceModel, stamping each with the topic id and name
 * given at construction; reverse always returns null.
 */
package app.forms.mapping

import app.form.model.ResourceType
import app.form.model.TriageResourceModel
import app.mapper3.Mapper
import triage.TriageResourceEntity

class TopicLinkMapper(private val topicId: Int,
                      private val topicName: String): Mapper<TriageResourceEntity, TriageResourceModel>() {
    override fun map2(source: TriageResourceEntity?): TriageResourceModel =
        TriageResourceModel(
            source?.id ?: 0,
            topicId,
            topicName,
            parseType(source?.type),
            source?.name,
            source?.description,
            source?.link,
            source?.ceMarked
        )
    /**
     * Only the exact lowercase "form" becomes FORM; null or any other value becomes LINK.
     */
    private fun parseType(type: String?): ResourceType = when (type) {
        "form" -> ResourceType.FORM
        else -> ResourceType.LINK
    }
    override fun reverse(source: TriageResourceModel?): TriageResourceEntity? = null
}
