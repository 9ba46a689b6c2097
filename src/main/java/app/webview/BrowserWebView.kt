package app.webview

/**
 * The global web-view settings. Each applies to the views created after it is set.
 */
class BrowserWebView {
    /** Keyboard avoidance: a new container gets a WindowResizeHelper. */
    var resizeEnabled = false

    /** JavaScript may open windows by itself. */
    var secondFlag = false

    /** JavaScript is enabled. */
    var cached = true

    /** Media may play without a user gesture. */
    var flag = false

    /** Pages from file URLs may reach any origin. */
    var secondaryFlag = false

    companion object {
        @JvmField
        val instance = BrowserWebView()
    }
}
