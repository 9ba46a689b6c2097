package app.webview

import unnamed.NoArgFunction

class SetSecondFlagAction(val flag: Boolean) :NoArgFunction<Any?> {
    override fun invoke(): Any? {
        // This flag is stored on the shared instance, not on a single container.
        BrowserWebView.instance.secondFlag = flag
        return Unit
    }
}
