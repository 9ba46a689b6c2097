package app.webview

import unnamed.OneArgCallback

/**
 * Only governs file-scheme URLs reaching other file URLs, not general file access.
 */
class SetAllowFileAccess(private val allowFileAccess: Boolean) : OneArgCallback<Any?, Any?> {

    override operator fun invoke(param: Any?): Any? {
        val host = param as WebViewHost

        host.webView.settings.allowFileAccessFromFileURLs = allowFileAccess
        return Unit
    }
}
