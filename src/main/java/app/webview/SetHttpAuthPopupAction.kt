/*
 * Sets whether the holder's web view may show an HTTP authentication pop-up.
 */
package app.webview

class SetHttpAuthPopupAction(val enabled: Boolean) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val holder = arg as ScreenHolder
        holder.webView.setAllowHTTPAuthPopUpWindow(enabled)
    }
}
