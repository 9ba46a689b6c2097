package app.webview

import kotlin.jvm.internal.Lambda

/**
 * Sets JavaScript on or off on the shared host instance, not on any one view.
 */
class SetJavaScriptEnabled(@JvmField val enabled: Boolean) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        BrowserWebView.instance.javaScriptEnabled = enabled
        return Unit
    }
}
