package app.triage3

/**
 * Receives the messages the CDS questionnaire page posts through JsBridge ("cdsMessage").
 */
interface JsCallback {
    fun onDataReceived(data: String)

    /** JsBridge's entry point: a posted message is the page's data. */
    fun onPostMessage(data: String) = onDataReceived(data)
}
