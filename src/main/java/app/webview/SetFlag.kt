package app.webview

import kotlin.jvm.internal.Lambda
import unnamed.OneArgCallback

/**
 * Stores the flag on the holder.
 */
class SetFlag(@JvmField val flag: Boolean) : Lambda<Any?>(1), OneArgCallback {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.flag = flag
        return Unit
    }
}
