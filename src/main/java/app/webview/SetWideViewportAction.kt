/*
 * Turns the wide viewport setting of the holder's web view on or off.
 */
package app.webview

class SetWideViewportAction(val enabled: Boolean) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val holder = arg as ScreenHolder
        holder.webView.settings.useWideViewPort = enabled
    }
}
