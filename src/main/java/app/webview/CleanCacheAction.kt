package app.webview

/**
 * Clears the web view's cache.
 */
internal object CleanCacheAction : Function1<ScreenHolder, Unit> {
    /**
     * Stateless singleton; each call clears the cache of whichever host is passed in.
     */
    override fun invoke(host: ScreenHolder) {
        host.webView.clearCache(true)
    }
}
