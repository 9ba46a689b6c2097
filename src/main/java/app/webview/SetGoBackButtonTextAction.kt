package app.webview

import unnamed.OneArgCallback

/**
 * Passes the text unchanged to the toolbar's go-back button.
 */
class SetGoBackButtonTextAction(val text: String) : OneArgCallback<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val p = p1 as WebViewHost
        p.toolbar.setGoBackButtonText(text)
    }
}
