/*
 * Gson body carrying an optional list of TopicOptRequest under topicCategories.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class UpdateContentPreferenceRequest(
    @SerializedName("topicCategories")
    private val topicCategories: List<TopicOptRequest>?
)
