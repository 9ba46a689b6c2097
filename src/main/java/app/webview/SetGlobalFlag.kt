package app.webview

import unnamed.NoArgFunction

/**
 * Takes no host and writes the shared BrowserWebView instance, so it affects every caller.
 */
class SetGlobalFlag(private val flag: Boolean) : NoArgFunction<Any?> {
    override operator fun invoke(): Any? {
        BrowserWebView.instance.flag = flag
        return Unit
    }
}
