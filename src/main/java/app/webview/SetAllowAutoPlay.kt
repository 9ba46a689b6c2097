package app.webview

/**
 * Takes no host and writes the shared BrowserWebView instance, so it affects every caller.
 */
class SetAllowAutoPlay(private val flag: Boolean) : Function0<Any?> {
    override operator fun invoke(): Any? {
        BrowserWebView.instance.allowAutoPlay = flag
        return Unit
    }
}
