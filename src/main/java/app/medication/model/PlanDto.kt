package app.medication.model

/**
 * A topic category or hub page as fetched. PlanDtoMapper fills it by its constructor names,
 * PlanMapper reads it by the property names (in the same order).
 */
class PlanDto(
    topicCategoryId: String,
    topicCategoryName: String,
    showFollowButton: Boolean,
    isUserOpted: Boolean,
    url: String,
    sessions: List<SessionDto>
) {
    val topicCategoryId: String = topicCategoryId
    val topicCategoryName: String = topicCategoryName
    val followed: Boolean = showFollowButton
    val pinned: Boolean = isUserOpted
    val subtitle: String = url
    val articles: List<SessionDto> = sessions
}
