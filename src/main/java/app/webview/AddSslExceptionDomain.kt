/*
 * Adds the stored url to allowedDomains in the holder's web view config; the argument must be a
 * ScreenHolder.
 */
package app.webview

import kotlin.jvm.internal.Lambda

class AddSslExceptionDomain(@JvmField val url: String) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.webView.config.allowedDomains.add(url)
        return Unit
    }
}
