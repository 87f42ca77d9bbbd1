/*
 * Holds a sponsor's name and details text; the logo URL is private, so only the instance itself
 * can read it.
 */
package app.study

class SponsorDetails(
    val sponsorName: String,
    private val logoUrl: String,
    val sponsorsDetailsText: String
)
