package app.webview

import kotlin.jvm.internal.Lambda

/**
 * Sets universal access from file URLs on the shared host instance.
 */
class SetAllowUniversalAccessFromFileURLs(@JvmField val allow: Boolean) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        BrowserWebView.instance.allowUniversalAccessFromFileURLs = allow
        return Unit
    }
}
