package app.webview

import kotlin.jvm.internal.Lambda

/**
 * Sets the cached flag on the shared host instance, not on any one view.
 */
class SetCachedFlag(@JvmField val cached: Boolean) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        BrowserWebView.instance.cached = cached
        return Unit
    }
}
