/*
 * Sets the go-forward button text on the holder's toolbar to the stored text.
 */
package app.webview

import kotlin.jvm.internal.Lambda

class SetGoForwardText(@JvmField val text: String) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.toolbar.setGoForwardButtonText(text)
        return Unit
    }
}
