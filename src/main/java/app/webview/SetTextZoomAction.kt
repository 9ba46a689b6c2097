/*
 * Sets the holder's web view text zoom as a percentage, where 100 is normal size.
 */
package app.webview

class SetTextZoomAction(val textZoom: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.webView.settings.textZoom = textZoom
        return Unit
    }
}
