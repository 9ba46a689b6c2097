/*
 * Tears down a ScreenHolder. It detaches the frame layout, runs cleanup, destroys the web view,
 * drops the holder from WebViewRegistry by name and flushes cookies.
 */
package app.webview

import android.view.ViewGroup
import android.webkit.CookieManager
import kotlin.jvm.internal.Lambda

object DestroyWebView : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        // Only a ViewGroup parent is detached from; a frame with no parent skips this step.
        val parent = holder.frameLayout.parent
        if (parent is ViewGroup) {
            parent.removeView(holder.frameLayout)
        }
        holder.cleanup()
        holder.webView.destroy()
        val name = holder.name
        WebViewRegistry.containers.remove(name)
        CookieManager.getInstance().flush()
        return Unit
    }
}
