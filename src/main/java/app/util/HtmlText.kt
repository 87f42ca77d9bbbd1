/*
 * Helpers for HTML text shown in Android views. toSpanned converts HTML to a Spanned, treating
 * null as empty. rewriteMessageLinks points each link at a messages activity deep link that
 * carries the message id and reply flag. replaceUnderlineSpan turns underline-styled spans into u
 * elements. It runs closeUnderlineSpans before renaming the opening tags, so that the matching
 * closing tags become </u>.
 */
package app.util

import android.text.Html
import android.text.Spanned
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

object HtmlText {
    @JvmStatic
    fun toSpanned(html: String?): Spanned = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)

    @JvmStatic
    fun rewriteMessageLinks(
        message: String,
        replyRequired: Boolean
    ): String {
        val messageDocument: Document = Jsoup.parse(message)
        val messageLinks: Elements = messageDocument.select("a[href]")

        var rewrittenHtml = message

        for (messageLink: Element in messageLinks) {
            // link is expected to have a url like https://messages.example/{messageId}?{query}
            //needing to capture the segment before the queryString
            val hrefAttribute: String = messageLink.attr("href")
            val messageSegments: List<String> = hrefAttribute.split("/".toRegex())
            val segmentWithQueryString: String = messageSegments[messageSegments.size - 1]
            val queryStringStart: Int = segmentWithQueryString.indexOf("?")

            val messageId: String =
                if (queryStringStart != -1) segmentWithQueryString.substring(0, queryStringStart) else segmentWithQueryString
            val uri: String =
                "messages-activity://MessagesActivity?" +
                        "uk.co.patient.rennevo.START_SCREEN=MESSAGE_DETAIL_SCREEN&" +
                        "uk.co.patient.rennevo.EXTRA_MESSAGE_ID=${messageId}&" +
                        "uk.co.patient.rennevo.EXTRA_MESSAGE_REPLY_REQUIRED=${replyRequired}"
            // This is a plain text replace on the original markup, so every occurrence of the href
            // string is rewritten, not only the attribute.
            rewrittenHtml = rewrittenHtml.replace(hrefAttribute, uri)
        }

        return rewrittenHtml
    }

    fun replaceUnderlineSpan(html: String) =
        if (html.contains("style=\"text-decoration: underline;\"")) {
            // Only spans whose style is exactly this string are converted; other spans keep their
            // tags.
            closeUnderlineSpans(html).replace("span style=\"text-decoration: underline;\"", "u")
        } else {
            html
        }

    private fun closeUnderlineSpans(html: String): String {
        // Works as a stack with one flag per open span, recording whether that span is an
        // underline span.
        val openUnderline = mutableListOf<Boolean>()
        return Regex("<span\\b[^>]*>|</span>").replace(html) { match ->
            if (match.value != "</span>") {
                openUnderline.add(match.value.startsWith("<span style=\"text-decoration: underline;\""))
                match.value
            } else if (openUnderline.isNotEmpty() && openUnderline.removeAt(openUnderline.size - 1)) {
                "</u>"
            } else {
                match.value
            }
        }
    }
}
