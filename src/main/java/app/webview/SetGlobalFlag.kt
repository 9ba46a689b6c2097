package app.webview

import unnamed.NoArgFunction

/**
 * Takes no host and writes the shared UniWebViewHost instance, so it affects every caller.
 */
class SetGlobalFlag(private val flag: Boolean) : NoArgFunction {
    override operator fun invoke(): Any? {
        UniWebViewHost.instance.flag = flag
        return Unit
    }
}
