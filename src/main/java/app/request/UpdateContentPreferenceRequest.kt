package app.request

import cc.c_2

/**
 * The list itself may be null, which differs from an empty list.
 */
data class UpdateContentPreferenceRequest(
    @c_2("topicCategories")
    private val topicCategories: List<TopicOptRequest>?
)
