/*
 * Converts a schedule DTO into a topic-categories state: its options become selectable items, its
 * sessions become read articles, and the expanded flag passes through unchanged. Both helpers turn
 * a null list into an empty one, so the state never receives a null list.
 */
package app.reports

import app.contact.SelectableItem
import app.home.feed.ReadArticle
import app.home.feed.TopicCategoriesState
import app.mapper3.Mapper
import app.medication.model.ScheduleDto
import app.medication.model.SessionDto
import app.selection.Option

class ScheduleMapper : Mapper<ScheduleDto, TopicCategoriesState>() {
    /**
     * Creates one ReadArticle per session and keeps their order, copying the fields by position in
     * the same order that PlanMapper uses.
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

    /**
     * Each option becomes a SelectableItem that takes its selected flag first, then its id and
     * name; null input gives an empty list.
     */
    private fun mapReminders(list: List<Option>?): List<SelectableItem> {
        val options: MutableList<SelectableItem> = mutableListOf()
        if (list != null) {
            for (option in list) {
                options.add(
                    SelectableItem(
                        option.selected, option.id, option.name
                    )
                )
            }
        }
        return options
    }

    override fun map2(source: ScheduleDto): TopicCategoriesState {
        return TopicCategoriesState(
            mapReminders(source.options),
            mapSessions(source.sessions),
            source.expanded
        )
    }

    override fun reverse(target: TopicCategoriesState): ScheduleDto {
        throw IllegalStateException("not implemented")
    }
}
