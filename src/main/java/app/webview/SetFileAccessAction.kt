package app.webview

import unnamed.OneArgCallback

/**
 * Writes the enabled value directly to the file access setting.
 */
class SetFileAccessAction(val enabled: Boolean) : OneArgCallback<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val p = p1 as WebViewHost
        p.webView.settings.allowFileAccess = enabled
    }
}
