/*
 * Converts a plan DTO into a topic-category articles state: map2 copies the category id, name,
 * followed and pinned flags and subtitle straight across, and turns the plan's session list into
 * read-article items through mapSessions.
 */
package app.reports

import app.home.feed.ReadArticle
import app.home.feed.TopicCategoryArticlesState
import app.mapper3.Mapper
import app.medication.model.PlanDto
import app.medication.model.SessionDto

class PlanMapper : Mapper<PlanDto, TopicCategoryArticlesState>() {
    /**
     * Builds one ReadArticle per session in the same order; a null list gives an empty list rather
     * than null, so the state always receives a list.
     */
    private fun mapSessions(list: List<SessionDto>?): List<ReadArticle> {
        val articles: MutableList<ReadArticle> = mutableListOf()
        if (list != null) {
            for (session in list) {
                articles.add(
                    ReadArticle(
                        session.articleId,
                        session.title,
                        session.imgUrl,
                        session.url,
                        session.date,
                        session.author,
                        session.shortTitle
                    )
                )
            }
        }
        return articles
    }

    override fun map2(source: PlanDto): TopicCategoryArticlesState {
        return TopicCategoryArticlesState(
            source.topicCategoryId,
            source.topicCategoryName,
            source.followed,
            source.pinned,
            source.subtitle,
            mapSessions(source.articles)
        )
    }

    override fun reverse(target: TopicCategoryArticlesState): PlanDto {
        throw IllegalStateException("not implemented")
    }
}
