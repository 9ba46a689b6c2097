/*
 * Sets the stored title on the holder's toolbar; the argument must be a ScreenHolder.
 */
package app.webview

import kotlin.jvm.internal.Lambda

class SetTitle(@JvmField val title: String) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.toolbar.setTitle(title)
        return Unit
    }
}
