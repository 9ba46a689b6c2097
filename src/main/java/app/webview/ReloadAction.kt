package app.webview

import unnamed.OneArgCallback

/**
 * Reloads the current page in the host's web view.
 */
class ReloadAction : OneArgCallback<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as WebViewHost).webView.reload()
    }
}
