/*
 * Turns load-with-overview mode on or off in the WebSettings of the holder's web view.
 */
package app.webview

import kotlin.jvm.internal.Lambda

class SetOverviewMode(@JvmField val overviewMode: Boolean) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.webView.settings.setLoadWithOverviewMode(overviewMode)
        return Unit
    }
}
