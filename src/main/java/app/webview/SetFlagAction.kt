package app.webview

import unnamed.OneArgCallback

/**
 * Stores the value in the host's flag field and has no other effect.
 */
class SetFlagAction(val value: Boolean) : OneArgCallback {
    override fun invoke(p1: Any?) {
        val p = p1 as WebViewHost
        p.flag = value
    }
}
