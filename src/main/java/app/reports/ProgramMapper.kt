/*
 * Converts a program DTO into topic-category articles by copying the category id, name and
 * featured flag and turning each lesson into an Article. Each lesson's nested data goes through
 * its own helper: authors through mapLinks, contributors through mapSteps and the sponsor through
 * mapDetails. Those helpers turn nullable DTO collections and objects into non-null lists and a
 * non-null Sponsor.
 */
package app.reports

import app.home.feed.Article
import app.home.feed.Author
import app.home.feed.Contributor
import app.home.feed.Sponsor
import app.home.feed.TopicCategoryArticles
import app.mapper3.Mapper
import app.medication.model.DetailsDto
import app.medication.model.LessonDto
import app.medication.model.LinkDto
import app.medication.model.ProgramDto
import app.medication.model.StepDto

class ProgramMapper : Mapper<ProgramDto, TopicCategoryArticles>() {
    /**
     * Keeps lesson order, and a null list yields an empty list. Every value is passed by position,
     * so the argument order here must match the order of the Article constructor's parameters.
     */
    private fun mapPrograms(list: List<LessonDto>?): List<Article> {
        val articles: MutableList<Article> = mutableListOf()
        if (list != null) {
            for (programDto in list) {
                articles.add(
                    Article(
                        programDto.id,
                        programDto.name,
                        programDto.introduction,
                        programDto.url,
                        programDto.thumbnailUrl,
                        programDto.datePublished,
                        mapLinks(programDto.authors),
                        programDto.readMinutes,
                        programDto.headline,
                        programDto.text,
                        mapSteps(programDto.contributors),
                        mapDetails(programDto.sponsor),
                        programDto.articleUrl,
                        programDto.pdfUrl,
                        programDto.originalAuthor,
                        programDto.originalDateCreated,
                        programDto.contentfulId ?: "",
                    )
                )
            }
        }
        return articles
    }

    /**
     * Turns each link into an Author built from its image URL and name, in list order; null input
     * gives an empty list.
     */
    private fun mapLinks(
        list: List<LinkDto>?
    ): List<Author> {

        val mappedLinks: MutableList<Author> = arrayListOf()
        if (list != null) {
            for (link in list) {
                mappedLinks.add(
                    Author(
                        link.imageUrl, link.name
                    )
                )
            }
        }
        return mappedLinks
    }

    /**
     * Turns each step into a Contributor from its id, email and name, in list order; null input
     * gives an empty list.
     */
    private fun mapSteps(
        list: List<StepDto>?
    ): List<Contributor> {

        val mappedSteps: MutableList<Contributor> = arrayListOf()
        if (list != null) {
            for (step in list) {
                mappedSteps.add(
                    Contributor(
                        step.id, step.email, step.name
                    )
                )
            }
        }
        return mappedSteps
    }

    /**
     * Never returns null. A missing details object, or any missing field, becomes an empty string,
     * so null details yield a Sponsor whose four fields are all empty.
     */
    private fun mapDetails(details: DetailsDto?): Sponsor = Sponsor(
        details?.name ?: "",
        details?.url ?: "",
        details?.description ?: "",
        details?.logo ?: ""
    )

    override fun map2(source: ProgramDto): TopicCategoryArticles {
        return TopicCategoryArticles(
            source.topicCategoryId,
            source.topicCategoryName,
            source.featured,
            mapPrograms(source.articles)
        )
    }

    override fun reverse(source: TopicCategoryArticles): ProgramDto {
        throw IllegalStateException("not implemented")
    }
}
