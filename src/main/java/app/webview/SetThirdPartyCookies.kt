/*
 * Allows or blocks third-party cookies for the holder's web view alone, through the shared
 * CookieManager.
 */
package app.webview

import android.webkit.CookieManager
import kotlin.jvm.internal.Lambda

class SetThirdPartyCookies(@JvmField val enabled: Boolean) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        CookieManager.getInstance().setAcceptThirdPartyCookies(holder.webView, enabled)
        return Unit
    }
}
