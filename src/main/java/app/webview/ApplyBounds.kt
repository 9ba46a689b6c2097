/*
 * Hands the stored left, top, width and height to the ScreenHolder's layoutFrame in one call.
 */
package app.webview

import kotlin.jvm.internal.Lambda

class ApplyBounds(@JvmField val left: Int, @JvmField val top: Int, @JvmField val width: Int, @JvmField val height: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.layoutFrame(left, top, width, height)
        return Unit
    }
}
