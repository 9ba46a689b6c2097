package app.webview

import kotlin.jvm.internal.Lambda
import unnamed.OneArgCallback

/**
 * Adds to a collection, so repeated calls with the same URL may add duplicates if it is a list.
 */
class AddAllowedDomain(@JvmField val url: String) : Lambda<Any?>(1), OneArgCallback<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.webView.config.allowedDomains.add(url)
        return Unit
    }
}
