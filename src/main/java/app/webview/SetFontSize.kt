package app.webview

import kotlin.jvm.internal.Lambda

/**
 * The value is passed as the default font size.
 */
class SetFontSize(@JvmField val size: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.webView.setDefaultFontSize(size)
        return Unit
    }
}
