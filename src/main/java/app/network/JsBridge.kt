/*
 * Forwards each string a WebView page posts through postMessage to the JsCallback.
 */
package app.network

import android.webkit.JavascriptInterface
import app.triage3.JsCallback

class JsBridge() {
    /**
     * Must be set before postMessage runs, or access throws.
     */
    lateinit var callback: JsCallback

    constructor(callback: JsCallback) : this() {
        this.callback = callback
    }

    @JavascriptInterface
    fun postMessage(data: String) {
        callback.onPostMessage(data)
    }
}
