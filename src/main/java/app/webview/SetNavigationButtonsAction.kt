package app.webview

import unnamed.OneArgCallback

/**
 * Shows or hides the toolbar's navigation buttons.
 */
class SetNavigationButtonsAction(val visible: Boolean) : OneArgCallback<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val p = p1 as WebViewHost
        p.toolbar.setNavigationButtonsShow(visible)
    }
}
