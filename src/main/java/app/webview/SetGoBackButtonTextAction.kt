package app.webview

/**
 * Passes the text unchanged to the toolbar's go-back button.
 */
class SetGoBackButtonTextAction(val text: String) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val p = p1 as ScreenHolder
        p.toolbar.setGoBackButtonText(text)
    }
}
