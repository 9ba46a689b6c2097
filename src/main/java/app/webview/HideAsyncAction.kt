/*
 * Hides the given ScreenHolder's view with the requested transition, discarding showOrHide's
 * result.
 */
package app.webview

class HideAsyncAction(
    val fade: Boolean,
    val edge: Int,
    val duration: Float,
    val identifier: String
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        // A non-ScreenHolder argument throws ClassCastException.
        val holder = arg as ScreenHolder
        holder.showOrHide(false, fade, edge, duration, identifier)
    }
}
