package app.webview

object ExecuteAction:Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // This throws if arg is not a ScreenHolder, and it always returns Unit.
        val androidWebView = arg as ScreenHolder
        val webView = androidWebView.webView
        webView.executeScript()
        return Unit
    }
}
