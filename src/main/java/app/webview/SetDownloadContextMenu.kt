/*
 * Passes the stored flag to setSendDownloadEventForContextMenu on the web view of the given
 * ScreenHolder.
 */
package app.webview

import kotlin.jvm.internal.Lambda

class SetDownloadContextMenu(@JvmField val enabled: Boolean) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.webView.setSendDownloadEventForContextMenu(enabled)
        return Unit
    }
}
