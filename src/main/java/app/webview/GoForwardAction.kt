/*
 * Moves the holder's web view one step forward in its history and returns Unit.
 */
package app.webview

object GoForwardAction:Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        val webView = holder.webView
        webView.goForward()
        return Unit
    }
}
