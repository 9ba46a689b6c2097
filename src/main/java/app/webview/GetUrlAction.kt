package app.webview

object GetUrlAction : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val androidWebView = arg as ScreenHolder
        val webView = androidWebView.webView
        // This is null when the web view reports no URL.
        return webView.url
    }
}
