package app.webview

import kotlin.jvm.internal.Lambda

/**
 * Turns transparency click-through on or off for the holder.
 */
class SetClickThroughEnabled(@JvmField val flag: Boolean) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.clickThroughEnabled = flag
        return Unit
    }
}
