/*
 * Holds the settings of one promotional card as plain, non-null strings, including showCTA, links,
 * image URLs and colour codes; no parsing happens here.
 */
package promo

class CardParams(
    val serviceId: String,
    val showCTA: String,
    val ctaText: String,
    val eventName: String,
    val colorCode: String,
    val imageUrl: String,
    val mobileImageUrl: String,
    val nativeImageUrl: String,
    val externalLink: String,
    val cdsUrl: String,
    val btnBackgroundColor: String,
    val ctaBackgroundColor: String,
    val url: String,
    val urlType: String,
    val tags: String,
    val topicCategoryId: String,
    val cohortId: String
)
