/*
 * Enables or disables the built-in zoom controls in the holder's web view settings.
 */
package app.webview

class SetBuiltInZoomAction(val enabled: Boolean) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val holder = arg as ScreenHolder
        holder.webView.settings.builtInZoomControls = enabled
    }
}
