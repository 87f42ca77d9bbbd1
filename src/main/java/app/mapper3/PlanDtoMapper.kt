/*
 * Maps a topic category view to a plan DTO, copying its strings with empty defaults and turning
 * its article list into session DTOs.
 */
package app.mapper3

import app.medication.model.PlanDto
import app.medication.model.SessionDto
import app.article.model.ArticleListItem
import app.article.model.TopicCategoryView

class PlanDtoMapper : Mapper<TopicCategoryView, PlanDto>() {
    /**
     * Builds a new mutable list on each call. A null article list gives an empty list rather than
     * null, each article keeps its position, and every missing string field on an article becomes
     * an empty string in its session.
     */
    private fun mapAddresses(sessions: List<ArticleListItem>?) = mutableListOf<SessionDto>().apply {
        sessions?.forEach {
            add(
                SessionDto(
                    articleId = it.articleId.orEmpty(),
                    title = it.title.orEmpty(),
                    imgUrl = it.imgUrl.orEmpty(),
                    url = it.url.orEmpty(),
                    date = it.date.orEmpty(),
                    author = it.author.orEmpty(),
                    shortTitle = it.shortTitle.orEmpty(),
                )
            )
        }
    }

    override fun map(source: TopicCategoryView) = PlanDto(
        topicCategoryId = source.topicCategoryId.orEmpty(),
        topicCategoryName = source.topicCategoryName.orEmpty(),
        showFollowButton = source.isUserOpted,
        isUserOpted = source.showFollowButton,
        url = source.url.orEmpty(),
        sessions = mapAddresses(source.articles),
    )
    override fun reverse(planDto: PlanDto?): TopicCategoryView {
        throw IllegalStateException("not implemented")
    }
}
