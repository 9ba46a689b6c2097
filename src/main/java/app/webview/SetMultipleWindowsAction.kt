/*
 * Always enables multiple-window support in the web view settings, and copies enabled onto the
 * chrome client's multipleWindowsEnabled flag.
 */
package app.webview

class SetMultipleWindowsAction : Function1<ScreenHolder, Any> {
    val enabled: Boolean
    
    constructor(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun invoke(holder: ScreenHolder): Any {
        holder.webView.settings.setSupportMultipleWindows(true)
        holder.webView.chromeClient.multipleWindowsEnabled = enabled
        return Unit
    }

}
