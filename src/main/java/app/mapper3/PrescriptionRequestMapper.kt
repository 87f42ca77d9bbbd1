/*
 * Converts a HubResponse into a MedicationPage holding the version, a header and a list of topic
 * groups. map passes hubDetails to mapHeader and topics to mapGroups. Each topic becomes a
 * MedicationSummary whose read-more link goes through mapPharmacy and whose articles go through
 * mapDrugs. String fields are copied as they are, so nulls pass through. Missing lists become
 * empty lists, and a missing header or read-more link becomes an object whose fields are all null.
 */
package app.mapper3

import app.article.model.ArticleSummary
import app.article.model.HubDetails
import app.article.model.HubResponse
import app.article.model.HubTopic
import app.article.model.ReadMoreLink
import app.medication.model.MedicationGroups
import app.medication.model.MedicationPage
import app.medication.model.MedicationSummary
import app.medication.model.StringPair
import app.medication.model.SummaryItem

class PrescriptionRequestMapper : Mapper<HubResponse, MedicationPage>() {

    private fun mapDrugs(list: List<ArticleSummary>?): List<SummaryItem> {
        val drugs = list?.map {
            SummaryItem(
                articleId = it.articleId,
                title = it.title,
                imgUrl = it.imgUrl,
                url = it.url,
                date = it.date,
                author = it.author,
                shortTitle = it.shortTitle,
            )
        }
        return drugs ?: mutableListOf()
    }

    private fun mapGroups(groups: List<HubTopic>?): List<MedicationSummary> {
        return groups?.map {
            MedicationSummary(
                hubId = it.subHubId,
                title = it.title,
                readMore = mapPharmacy(it.readMore),
                itemType = it.hubItemType,
                drugs = mapDrugs(it.articles),
            )
        } ?: mutableListOf()
    }

    override fun map(source: HubResponse): MedicationPage {
        // Arguments are passed by position, so they must stay in the order of MedicationPage's
        // constructor: version, header, groups.
        return MedicationPage(
            source.version,
            mapHeader(source.hubDetails),
            mapGroups(source.topics),
        )
    }

    private fun mapHeader(g: HubDetails?): MedicationGroups {
        return MedicationGroups(
            title = g?.title,
            description = g?.description,
            image = g?.image,
            icon = g?.icon,
            url = g?.url,
        )
    }

    private fun mapPharmacy(k: ReadMoreLink?): StringPair {
        // The link text goes first in the pair and the url second.
        return StringPair(
            k?.text,
            k?.url,
        )
    }

    // not implemented
    override fun unmap(v: MedicationPage?): HubResponse {
        throw IllegalStateException("not implemented")
    }
}
