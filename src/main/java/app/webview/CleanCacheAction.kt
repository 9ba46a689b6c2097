package app.webview

import unnamed.OneArgCallback

/**
 * Clears the web view's cache.
 */
internal object CleanCacheAction : OneArgCallback<WebViewHost, Unit> {
    /**
     * Stateless singleton; each call clears the cache of whichever host is passed in.
     */
    override fun invoke(host: WebViewHost) {
        host.webView.clearCache(true)
    }
}
