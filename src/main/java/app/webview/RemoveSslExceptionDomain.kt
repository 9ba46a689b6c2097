package app.webview

/**
 * Passes the domain unchanged to the web view's removeDomain.
 */
class RemoveSslExceptionDomain(val domain: String) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val p = p1 as ScreenHolder
        p.webView.removeDomain(domain)
    }
}
