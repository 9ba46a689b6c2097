package app.webview

/**
 * The width and height are passed to the host's setSize.
 */
class SetSizeAction(val width: Int, val height: Int) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val holder = arg as ScreenHolder
        holder.setSize(width, height)
    }
}
