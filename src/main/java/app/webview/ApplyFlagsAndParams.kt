package app.webview

import kotlin.jvm.internal.Lambda

class ApplyFlagsAndParams(@JvmField val flag: Boolean, @JvmField val left: Int, @JvmField val top: Float, @JvmField val width: String) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        // The first argument is always true here; only the other values come from this callback.
        holder.applyFlagsAndParams(true, flag, left, top, width)
        return Unit
    }
}
