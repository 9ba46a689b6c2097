package app.webview

import unnamed.OneArgCallback

/**
 * Always enables the host feature and offers no way to disable it.
 */
class EnableFeatureAction : OneArgCallback<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as WebViewHost).setFeatureEnabled(true)
    }
}
