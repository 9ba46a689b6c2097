package app.webview

class SetKeyboardAvoidance(val flag: Boolean) : Function0<Any?> {
    override fun invoke(): Any? {
        // This sets the shared flag that CreateContainerAction checks when it creates a container.
        BrowserWebView.instance.resizeEnabled = flag
        return Unit
    }
}
