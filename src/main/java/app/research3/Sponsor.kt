/*
 * Holds a sponsor's name, logo URL and details text as immutable values.
 */
package app.research3

class Sponsor(
    val sponsorName: String ,
    val logoUrl: String,
    val sponsorsDetailsText: String
)
