package app.webview

/**
 * Sets the web view's user agent.
 */
class SetUserAgentAction(val userAgent: String) : Function1<ScreenHolder, Unit> {

    /**
     * The agent string is fixed at construction, so every call applies the same value to the given
     * host.
     */
    override fun invoke(host: ScreenHolder) {
        host.webView.setUserAgent(userAgent)
    }
}
