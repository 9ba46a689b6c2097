package app.webview

/**
 * Passing anything but a ScreenHolder throws ClassCastException from the unchecked cast.
 */
class SetVerticalScrollBarEnabled(private val verticalScrollEnabled: Boolean) : Function1<Any?, Any?> {

    override operator fun invoke(param: Any?): Any? {
        val host = param as ScreenHolder
        host.webView.setVerticalScrollBarEnabled(verticalScrollEnabled)
        return Unit
    }
}
