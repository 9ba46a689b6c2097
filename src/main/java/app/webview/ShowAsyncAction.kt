/*
 * Calls the holder's showOrHide with true and passes the stored fade, edge, duration and
 * identifier unchanged.
 */
package app.webview

import kotlin.jvm.internal.Lambda

class ShowAsyncAction(@JvmField val fade: Boolean, @JvmField val edge: Int, @JvmField val duration: Float, @JvmField val identifier: String) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.showOrHide(true, fade, edge, duration, identifier)
        return Unit
    }
}
