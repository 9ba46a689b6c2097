package app.webview

/**
 * Toggles whether the web view may show its HTTP auth pop-up window.
 */
class SetHttpAuthPopupAction(val enabled: Boolean) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val p = p1 as ScreenHolder
        p.webView.setAllowHTTPAuthPopUpWindow(enabled)
    }
}
