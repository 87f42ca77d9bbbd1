package app.util

import app.articles.StringUtils
import app.home.feed.Sponsor
import app.navigation.args.HtmlArguments
import app.study.HtmlContent as StudyHtmlContent

class HtmlContent {

    companion object HtmlRenderer {
        /**
         * Any other type yields an empty string, not an error.
         */
        fun render(data: Any): String {
            return when (data) {
                is Sponsor -> renderSponsored(data)
                is StudyHtmlContent -> renderClinicalStudies(data)
                is HtmlArguments -> renderBottomSheet(data)
                else -> ""
            }
        }

        // Unwraps anchors that point to "recipe://" links, keeping only their inner content
        private fun stripRecipeLinks(input: String?): String {
            val pattern = """(?i)<a([^>]+)>(.+?)</a>"""
            var result = input ?: ""
            pattern.toRegex().findAll(input ?: "").forEach {
                if (it.value.contains("recipe://")) {
                    // Matches both opening and closing a tags, allowing whitespace around the
                    // slash.
                    val removeTag = """(?i)<[\s]*[/]?[\s]*a[^>]*>"""
                    val removed = removeTag.toRegex().replace(it.value, "").trim()
                    result = result.replace(it.value, removed)
                }
            }

            return result
        }

        // Wraps HTML content in a full document with viewport and iframe styling for a WebView
        fun toDocument(content: String?): String {
            // Content goes through stripRecipeLinks, so null content gives an empty body.
            return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><link rel=\"stylesheet\" type=\"text/css\" href=\"link_style.css\"/></head><body><style>iframe { width: 100%; height: 400px; margin-bottom: 15px;}@media (max-width: 600px) {\n" +
                    "iframe { width: 100%; height: 200px; margin-bottom: 15px;}}</style>${stripRecipeLinks(content)}</body></html>"
        }

        private fun renderBottomSheet(arguments: HtmlArguments): String {
            return "<div class=\"bottomSheet\">${arguments.html}</div>"
        }

        private fun renderClinicalStudies(content: StudyHtmlContent): String {
            return "<div class=\"clinicalStudies\">${content.html}</div>"
        }

        private fun renderSponsored(sponsor: Sponsor): String {
            val formattedDescription =
                if (sponsor.description.startsWith("<p>")) {
                    sponsor.description
                } else {
                    "<p>${sponsor.description}</p>"
                }
            // A blank logo leaves out the img element entirely.
            return if (StringUtils.isNotBlank(sponsor.logo)) {
                "<div class=\"sponsored\"><h1>${sponsor.label}</h1><img src=\"${sponsor.logo}\">${formattedDescription}</div>"
            } else {
                "<div class=\"sponsored\"><h1>${sponsor.label}</h1>${formattedDescription}</div>"
            }
        }
    }
}
