package app.webview

/**
 * The two values are passed in order to the host's setSize.
 */
class SetSizeAction(val first: Int, val second: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val p = p1 as WebViewHost
        p.setSize(first, second)
    }
}
