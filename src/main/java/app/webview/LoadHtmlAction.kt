/*
 * Loads an HTML string into the holder's web view, resolved against an optional base URL.
 */
package app.webview

class LoadHtmlAction(val html: String?, val baseUrl: String?) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        val webView = holder.webView
        webView.let {
            // Resets the web view's frame layout before the new content loads.
            it.frameLayout.reset()
            it.loadDataWithBaseURL(
                baseUrl,
                html ?: "",
                "text/html",
                "UTF-8",
                null
            )
        }
        return Unit
    }
}
