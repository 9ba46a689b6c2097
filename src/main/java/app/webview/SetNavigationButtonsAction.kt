package app.webview

/**
 * Shows or hides the toolbar's navigation buttons.
 */
class SetNavigationButtonsAction(val visible: Boolean) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val p = p1 as ScreenHolder
        p.toolbar.setNavigationButtonsShow(visible)
    }
}
