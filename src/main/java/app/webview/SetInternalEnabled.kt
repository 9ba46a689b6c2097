package app.webview

import unnamed.OneArgCallback

/**
 * The enabled value only sets the host's own field; the WebView is never touched.
 */
class SetInternalEnabled(private val enabled: Boolean) : OneArgCallback<Any?, Any?> {

    override operator fun invoke(param: Any?): Any? {
        val host = param as WebViewHost

        host.enabled = enabled
        return Unit
    }
}
