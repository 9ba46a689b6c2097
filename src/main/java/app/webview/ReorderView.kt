/*
 * Moves the toolbar to the first or last child position of the holder's linear layout.
 */
package app.webview

import kotlin.jvm.internal.Lambda

class ReorderView(@JvmField val onTop: Boolean) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        // Removing first lets it be added again; index 0 makes it the first child, and no index
        // appends it last.
        holder.linearLayout.removeView(holder.toolbar)
        if (onTop) {
            holder.linearLayout.addView(holder.toolbar, 0)
        } else {
            holder.linearLayout.addView(holder.toolbar)
        }
        return Unit
    }
}
