package app.webview

import kotlin.jvm.internal.Lambda

/**
 * Sets the text the holder's spinner shows.
 */
class SetSpinnerText(@JvmField val text: String) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.spinnerText = text
        return Unit
    }
}
