package app.webview

import kotlin.jvm.internal.Lambda

/**
 * Runs the script on the web view; the identifier is passed along with it.
 */
class RunScript(@JvmField val script: String, @JvmField val identifier: String) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.webView.addJavaScript(script, identifier)
        return Unit
    }
}
