/*
 * Returns the URL of the web view held by the ScreenHolder argument.
 */
package app.webview

object GetUrlAction : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        val webView = holder.webView
        return webView.url
    }
}
