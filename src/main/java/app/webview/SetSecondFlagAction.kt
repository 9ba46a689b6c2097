package app.webview

class SetSecondFlagAction(val flag: Boolean) :Function0<Any?> {
    override fun invoke(): Any? {
        // This flag is stored on the shared instance, not on a single container.
        BrowserWebView.instance.secondFlag = flag
        return Unit
    }
}
