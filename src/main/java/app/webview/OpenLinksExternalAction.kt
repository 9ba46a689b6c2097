/*
 * Turns opening links in an external browser on or off for the holder's web view.
 */
package app.webview

class OpenLinksExternalAction(val enabled: Boolean) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val holder = arg as ScreenHolder
        holder.webView.setOpenLinksInExternalBrowser(enabled)
    }
}
