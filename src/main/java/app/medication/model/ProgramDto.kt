package app.medication.model

/**
 * An article's topic category as fetched (GET /api/Read/article/{id}). OrderMapper fills it by
 * its constructor names, ProgramMapper reads it by the property names (in the same order).
 */
class ProgramDto(
    id: String,
    name: String,
    isSubscribed: Boolean,
    lessons: List<LessonDto>
) {
    val topicCategoryId: String = id
    val topicCategoryName: String = name
    val featured: Boolean = isSubscribed
    val articles: List<LessonDto> = lessons
}
