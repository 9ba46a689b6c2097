/*
 * Calls stopLoading on the holder's web view; the argument must be a ScreenHolder.
 */
package app.webview

import kotlin.jvm.internal.Lambda

object StopLoading : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.webView.stopLoading()
        return Unit
    }
}
