/*
 * Returns whether the holder's web view can go forward; the stateless INSTANCE can be shared.
 */
package app.webview

class CanGoForwardAction : Function1<ScreenHolder, Any> {

    constructor(){
    }

    override fun invoke(holder: ScreenHolder) : Any {
        return holder.webView.canGoForward()
    }

    companion object {
        @JvmField
        val INSTANCE = CanGoForwardAction()
    }
    
}
