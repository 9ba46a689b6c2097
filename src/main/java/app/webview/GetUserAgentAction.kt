package app.webview

/**
 * Returns the web view's current user agent string to the caller.
 */
class GetUserAgentAction : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return (p1 as ScreenHolder).webView.getUserAgent()
    }
}
