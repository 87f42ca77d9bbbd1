/*
 * Converts study info into domain study content. Each article entry becomes a read article, while
 * the consent flag, video URL, both description variants and the call-to-action text pass through
 * unchanged.
 */
package app.mapper.study

class SourceMapper: app.mapper3.Mapper<app.research3.StudyInfo, app.study.StudyContent>() {
    override fun map(source: app.research3.StudyInfo): app.study.StudyContent {
        val steps = convertSteps(source.articles)
        return app.study.StudyContent(
            steps,
            source.consentGiven,
            source.videoURL,
            source.descriptionMarkdownWithConsent,
            source.descriptionMarkdownWithoutConsent,
            source.ctaText
        )
    }

    /**
     * Keeps list order and size one-to-one. The seven fields are passed positionally, so their
     * order must follow the ReadArticle constructor.
     */
    private fun convertSteps(steps: List<app.medication.model.SessionDto>): List<app.home.feed.ReadArticle> {
        return steps.map {
            app.home.feed.ReadArticle(
                it.articleId,
                it.title,
                it.imgUrl,
                it.url,
                it.date,
                it.author,
                it.shortTitle
            )
        }
    }

    override fun reverse(source: app.study.StudyContent): app.research3.StudyInfo {
        error("not implemented")
    }
}
