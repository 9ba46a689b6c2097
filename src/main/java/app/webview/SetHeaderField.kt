/*
 * Adds, replaces or removes one entry in the headers map of the holder's web view config.
 */
package app.webview

import kotlin.jvm.internal.Lambda
import android.text.TextUtils

class SetHeaderField(@JvmField val key: String, @JvmField val value: String?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        val webView = holder.webView
        // An empty key is only logged and leaves the headers unchanged.
        if (TextUtils.isEmpty(key)) {
            WebLogger.instance.log("Trying to set null or empty key for header field. Please check you have set correct key.")
        } else if (value == null) {
            webView.config.headers.remove(key)
        } else {
            webView.config.headers[key] = value
        }
        return Unit
    }
}
