/*
 * Loads the stored url into the holder's web view.
 */
package app.webview

import kotlin.jvm.internal.Lambda

class LoadUrl(@JvmField val url: String?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        // A null url still triggers a load, with an empty string.
        if (url == null) {
            holder.webView.loadUrl("")
        } else {
            holder.webView.loadUrl(url)
        }
        return Unit
    }
}
