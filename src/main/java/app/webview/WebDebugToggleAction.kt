/*
 * Switches WebView contents debugging on or off for every WebView in the app process.
 */
package app.webview

import android.webkit.WebView

class WebDebugToggleAction : Function0<Unit> {
    val enabled: Boolean

    constructor(enabled: Boolean){
        this.enabled = enabled
    }

    override fun invoke() = WebView.setWebContentsDebuggingEnabled(enabled)

}
