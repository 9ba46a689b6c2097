/*
 * Returns true when the web view's whitelist has a non-null fallback URL or the web view can go
 * back.
 */
package app.webview

class HasHistoryAction : Function1<ScreenHolder, Any> {

    constructor(){
    }

    override fun invoke(holder: ScreenHolder): Any {
        val webView = holder.webView
        return webView.whitelist.fallbackUrl != null || webView.canGoBack()
    }

    companion object {
        @JvmField
        val INSTANCE = HasHistoryAction()
    }
    
}
