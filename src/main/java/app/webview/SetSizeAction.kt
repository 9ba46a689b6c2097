package app.webview

/**
 * The width and height are passed to the host's setSize.
 */
class SetSizeAction(val width: Int, val height: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val p = p1 as ScreenHolder
        p.setSize(width, height)
    }
}
