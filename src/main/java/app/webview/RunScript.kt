package app.webview

import kotlin.jvm.internal.Lambda

/**
 * Runs the script on the web view; the callback string is passed along with it.
 */
class RunScript(@JvmField val callback: String, @JvmField val script: String) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.webView.runScript(callback, script)
        return Unit
    }
}
