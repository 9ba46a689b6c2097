/*
 * Adds the stored url to the holder's web view whitelist domains; the argument must be a
 * ScreenHolder.
 */
package app.webview

import kotlin.jvm.internal.Lambda

class AddPermissionTrustDomain(@JvmField val url: String) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.webView.whitelist.domains.add(url)
        return Unit
    }
}
