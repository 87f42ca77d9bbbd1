/*
 * Media and text for a study page, with two versions of the description markdown: one for use with
 * consent and one for use without.
 */
package app.study

import app.home.feed.ReadArticle

class StudyContent(
    val articles: List<ReadArticle>,
    val videoEnabled: Boolean,
    val videoURL: String,
    val descriptionMarkdownWithConsent: String,
    val descriptionMarkdownWithoutConsent: String,
    val ctaText: String
)
