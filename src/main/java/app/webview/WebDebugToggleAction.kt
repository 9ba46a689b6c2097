package app.webview

import android.webkit.WebView
import unnamed.NoArgFunction

class WebDebugToggleAction : NoArgFunction<Unit> {
    val enabled: Boolean

    constructor(enabled: Boolean){
        this.enabled = enabled
    }

    /**
     * This is a static switch, so it applies to every WebView in the process.
     */
    override fun invoke() = WebView.setWebContentsDebuggingEnabled(enabled)

}
