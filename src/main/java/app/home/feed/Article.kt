/*
 * Holds one article's text, links, publication details, authors, contributors and sponsor as
 * read-only values set once through the constructor.
 */
package app.home.feed

class Article(
    val id: String,
    val name: String,
    val introduction: String,
    private val url: String,
    val thumbnailUrl: String,
    val datePublished: String,
    val author: List<Author>,
    val readMinutes: Int,
    private val headline: String,
    val text: String,
    val contributor: List<Contributor>,
    val sponsorModel: Sponsor,
    val articleUrl: String,
    val pdfUrl: String,
    val originalAuthor: String,
    val originalDateCreated: String,
    val contentfulId: String
)
