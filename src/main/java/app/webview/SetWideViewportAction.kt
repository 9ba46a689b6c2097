package app.webview

/**
 * Writes the enabled value directly to the wide viewport setting.
 */
class SetWideViewportAction(val enabled: Boolean) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val p = p1 as ScreenHolder
        p.webView.settings.useWideViewPort = enabled
    }
}
