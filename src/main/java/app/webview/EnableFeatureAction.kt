package app.webview

/**
 * Always enables the host feature and offers no way to disable it.
 */
class EnableFeatureAction : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as WebViewHost).setFeatureEnabled(true)
    }
}
