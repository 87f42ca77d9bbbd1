/*
 * Turns a TopicCategory and its articles into a ProgramDto. map sets the id, name and subscription
 * flag, then passes the articles to mapItems. mapItems builds one LessonDto per Article and calls
 * mapAddresses for its authors, mapContacts for its contributors and mapStatus for its sponsor. A
 * missing string becomes an empty string, a missing count becomes 0 and a missing list becomes an
 * empty list, so these DTO fields are never given null.
 */
package app.mapper3

import app.article.model.Article
import app.article.model.Author
import app.article.model.Contributor
import app.article.model.Sponsor
import app.article.model.TopicCategory
import app.medication.model.DetailsDto
import app.medication.model.LessonDto
import app.medication.model.LinkDto
import app.medication.model.ProgramDto
import app.medication.model.StepDto

class OrderMapper : Mapper<TopicCategory, ProgramDto>() {

    /**
     * Keeps the order and count of the articles; a null list gives an empty list rather than null.
     */
    private fun mapItems(items: List<Article>?): List<LessonDto> {
        // Each article's authors and contributors default to empty lists before being passed on. A
        // null sponsor still yields a DetailsDto with four empty strings.
        val lessons = items?.map {
            LessonDto(
                articleId = it.id ?: "",
                articleName = it.name ?: "",
                about = it.introduction ?: "",
                url = it.url ?: "",
                imgUrl = it.thumbnailUrl ?: "",
                date = it.datePublished ?: "",
                addresses = mapAddresses(it.authors ?: listOf()),
                timeRequired = it.timeRequired ?: 0,
                headline = it.headline ?: "",
                keyPoints = it.text ?: "",
                contacts = mapContacts(it.contributors ?: listOf()),
                status = mapStatus(it.sponsor),
                articleUrl = it.articleUrl ?: "",
                pdfUrl = it.pdfUrl ?: "",
                originalAuthor = it.originalAuthor?.name ?: "",
                originalDateCreated = it.originalDateCreated ?: "",
                articleCode = it.contentfulId ?: ""
            )
        }
        return lessons ?: listOf()
    }

    private fun mapAddresses(addresses: List<Author>?): List<LinkDto> {
        val items = addresses?.map {
            LinkDto(
                imageLink = it.image ?: "",
                linkName = it.name ?: ""
            )
        }
        return items ?: listOf()
    }

    private fun mapContacts(contacts: List<Contributor>?): List<StepDto> {
        val steps = contacts?.map {
            StepDto(
                first = it.name ?: "",
                second = it.description ?: "",
                third = it.title ?: ""
            )
        }
        return steps ?: listOf()
    }

    /**
     * Sponsor title, url, description and subtitle go into first, second, third and fourth, in
     * that order.
     */
    private fun mapStatus(s: Sponsor?): DetailsDto {
        return DetailsDto(
            first = s?.title ?: "",
            second = s?.url ?: "",
            third = s?.description ?: "",
            fourth = s?.subtitle ?: ""
        )
    }

    override fun map(source: TopicCategory): ProgramDto {
        return ProgramDto(
            id = source.topicCategoryId ?: "",
            name = source.topicCategoryName ?: "",
            isSubscribed = source.isUserOpted ?: false,
            lessons = mapItems(source.articles ?: listOf())
        )
    }

    // not implemented
    override fun unmap(v: ProgramDto?): TopicCategory {
        throw IllegalStateException("not implemented")
    }
}
