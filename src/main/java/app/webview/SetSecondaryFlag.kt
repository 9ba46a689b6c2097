package app.webview

import kotlin.jvm.internal.Lambda

/**
 * Sets the secondary flag on the shared host instance.
 */
class SetSecondaryFlag(@JvmField val secondaryFlag: Boolean) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        BrowserWebView.instance.secondaryFlag = secondaryFlag
        return Unit
    }
}
