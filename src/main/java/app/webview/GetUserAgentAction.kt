package app.webview

import unnamed.OneArgCallback

/**
 * Returns the web view's current user agent string to the caller.
 */
class GetUserAgentAction : OneArgCallback<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return (p1 as WebViewHost).webView.getUserAgent()
    }
}
