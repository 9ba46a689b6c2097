package app.webview

import kotlin.jvm.internal.Lambda

/**
 * Stores a URL on the holder without loading it.
 */
class SetPendingUrl(@JvmField val url: String) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.pendingUrl = url
        return Unit
    }
}
