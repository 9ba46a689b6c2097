/*
 * Turns the holder web view's horizontal scroll bar on or off to match enabled, returning Unit.
 */
package app.webview

class HorizontalScrollAction : Function1<ScreenHolder, Any> {
    val enabled: Boolean

    constructor(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun invoke(holder: ScreenHolder): Any {
        holder.webView.isHorizontalScrollBarEnabled = enabled
        return Unit
    }
}
