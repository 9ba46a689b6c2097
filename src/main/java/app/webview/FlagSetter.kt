package app.webview

import unnamed.NoArgFunction

class FlagSetter(val flag: Boolean) : NoArgFunction<Any?> {
    override fun invoke(): Any? {
        // This sets the shared flag that ContainerShowAction checks when it creates a container.
        BrowserWebView.instance.resizeEnabled = flag
        return Unit
    }
}
