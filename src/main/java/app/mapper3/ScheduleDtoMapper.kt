/*
 * Maps hub content into a schedule DTO: user entries become selectable options, articles become
 * session DTOs, and a missing consent prompt flag reads as false.
 */
package app.mapper3

import app.medication.model.ScheduleDto
import app.medication.model.SessionDto
import app.selection.Option
import app.article.model.ArticleListItem
import app.article.model.HubContent
import app.users.UserInfo

class ScheduleDtoMapper : Mapper<HubContent, ScheduleDto>() {
    /**
     * Each user becomes an option whose selected state is its opt-in flag. Null ids and names
     * become empty strings, and a null list yields an empty list.
     */
    private fun mapItems(topicCategories: List<UserInfo>?) = mutableListOf<Option>().apply {
        topicCategories?.forEach {
            add(
                Option(
                    selected = it.isUserOpted,
                    id = it.userId.orEmpty(),
                    name = it.userName.orEmpty(),
                )
            )
        }
    }

    /**
     * Uses the same article-to-session conversion as PlanDtoMapper, but as a separate copy, so
     * changing one leaves the other as it is.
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

    override fun map(source: HubContent) = ScheduleDto(
        items = mapItems(source.topicCategories),
        sessions = mapAddresses(source.articles),
        isParentConsentRequired = source.showUserConsentPrompt ?: false,
    )
    override fun reverse(scheduleDto: ScheduleDto?): HubContent {
        throw IllegalStateException("not implemented")
    }
}
