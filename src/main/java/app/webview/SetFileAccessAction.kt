/*
 * Sets whether the holder's web view settings allow access to local files.
 */
package app.webview

class SetFileAccessAction(val enabled: Boolean) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val holder = arg as ScreenHolder
        holder.webView.settings.allowFileAccess = enabled
    }
}
