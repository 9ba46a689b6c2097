package app.webview

/**
 * Reloads the current page in the host's web view.
 */
class ReloadAction : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as ScreenHolder).webView.reload()
    }
}
