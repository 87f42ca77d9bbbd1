/*
 * Turns a TopicGroup into a TagSearchRequest, and a missing name or id becomes an empty string.
 * Each topic label becomes a TagFilter of its title and url, kept in list order. reverse throws
 * IllegalStateException.
 */
package app.mapper3

import app.content.model.Label
import app.content.model.TopicGroup
import app.request.TagFilter
import app.request.TagSearchRequest

class ContactSummaryMapper : Mapper<TopicGroup, TagSearchRequest>() {
    override fun map(source: TopicGroup): TagSearchRequest {
        return TagSearchRequest(
            source.name ?: "",
            source.id ?: "",
            mapEntries(source.topics)
        )
    }

    /**
     * A null topic list gives an empty list rather than null, and a null title or url becomes an
     * empty string.
     */
    private fun mapEntries(list: List<Label>?): List<TagFilter> {
        val tagFilters = mutableListOf<TagFilter>()
        list?.forEach { label ->
            tagFilters.add(TagFilter(label.title ?: "", label.url ?: ""))
        }
        return tagFilters
    }

    override fun reverse(source: TagSearchRequest?): TopicGroup {
        error("not implemented")
    }
}
