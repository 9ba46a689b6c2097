package app.webview

class HideAction(
    val fade: Boolean,
    val edge: Int,
    val duration: Float,
    val identifier: String
) : Function1<Any?, Any> {
    /**
     * This matches HideAsyncAction but returns showOrHide's result to the caller.
     */
    override fun invoke(arg: Any?): Any {
        val holder = arg as ScreenHolder
        return holder.showOrHide(false, fade, edge, duration, identifier)
    }
}
