/*
 * Calls goBack on the holder's web view and returns Unit.
 */
package app.webview

import kotlin.jvm.internal.Lambda

object GoBackAction : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.webView.goBack()
        return Unit
    }
}
