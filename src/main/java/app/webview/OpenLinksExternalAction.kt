package app.webview

/**
 * Toggles whether the web view opens links in the external browser.
 */
class OpenLinksExternalAction(val enabled: Boolean) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val p = p1 as ScreenHolder
        p.webView.setOpenLinksInExternalBrowser(enabled)
    }
}
