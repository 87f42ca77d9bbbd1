/*
 * Defines a variable-free GraphQL query for up to ten feature articles, newest update first,
 * together with the classes its response is read into. Apollo sends the text from document() under
 * name() and id(), then decodes the JSON response into Data through the adapter from adapter().
 * The nested data classes mirror the selection set field for field.
 */
package app.articles

import adapter.QueryDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

class GetLatestArticlesQuery : Query<GetLatestArticlesQuery.Data> {

    override fun name(): String = "GetLatestArticlesQuery"

    // Hash identifying the operation.
    override fun id(): String = "e1252745f33aed75f4570565a387f9030f13d3b69e69115e631cba35b59b05f9"

    // GraphQL document of the query.
    override fun document(): String = QUERY_DOCUMENT

    // The query has no variables to write.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    // Response adapter for Data.
    override fun adapter(): Adapter<Data> =
        QueryDataAdapter.obj()

    /**
     * Because the query has no variables, every instance sends the same request, so equality
     * depends only on the class. hashCode returns the class hash so that equal instances hash
     * alike.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == GetLatestArticlesQuery::class

    override fun hashCode(): Int = GetLatestArticlesQuery::class.hashCode()

    companion object {
        // The FeatureArticle filter, limit: 10 and lastUpdatedDate_DESC order are fixed in this
        // text, so changing which or how many articles come back means editing the string and
        // keeping the classes below in step with it.
        val QUERY_DOCUMENT: String
            get() = "query GetLatestArticlesQuery { pagePatientInformationLeafletCollection(where: { type: \"FeatureArticle\" } , limit: 10, order: [lastUpdatedDate_DESC]) { items { title slug authoredBy { firstName middleName surname } lastUpdatedBy { firstName middleName surname } primaryTopic { displayName category { displayName } navigationHierarchyCollection(where: { type: \"Category\" } ) { items { type displayName } } } sys { id } heroImage { title altText image { url } } } } }"
    }

    data class Data(
        val pagePatientInformationLeafletCollection: PagePatientInformationLeafletCollection?
    ) : Operation.Data

    data class PagePatientInformationLeafletCollection(
        val items: List<Item>
    )

    /**
     * Represents one article. Only sys and its id are typed as non-null, so every other field may
     * be missing.
     */
    data class Item(
        val title: String?,
        val slug: String?,
        val authoredBy: AuthoredBy?,
        val lastUpdatedBy: LastUpdatedBy?,
        val primaryTopic: PrimaryTopic?,
        val sys: Sys,
        val heroImage: HeroImage?
    )

    data class Sys(
        val id: String
    )

    data class AuthoredBy(
        val firstName: String?,
        val middleName: String?,
        val surname: String?
    )

    data class LastUpdatedBy(
        val firstName: String?,
        val middleName: String?,
        val surname: String?
    )

    data class PrimaryTopic(
        val displayName: String?,
        val category: Category?,
        val navigationHierarchyCollection: NavigationHierarchyCollection?
    )

    data class Category(
        val displayName: String?
    )

    /**
     * Holds only the hierarchy entries that the document filters to type Category; Item1 is the
     * element type.
     */
    data class NavigationHierarchyCollection(
        val items: List<Item1>
    )

    data class Item1(
        val type: String?,
        val displayName: String?
    )

    data class HeroImage(
        val title: String?,
        val altText: String?,
        val image: Image?
    )

    data class Image(
        val url: String?
    )

}
