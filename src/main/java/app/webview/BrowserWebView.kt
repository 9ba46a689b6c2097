package app.webview

/**
 * The global web-view settings. Each applies to the views created after it is set.
 */
class BrowserWebView {
    /** Keyboard avoidance: a new container gets a WindowResizeHelper. */
    var resizeEnabled = false

    /** JavaScript may open windows by itself. */
    var allowJavaScriptOpenWindow = false

    /** JavaScript is enabled. */
    var javaScriptEnabled = true

    /** Media may play without a user gesture. */
    var allowAutoPlay = false

    /** Pages from file URLs may reach any origin. */
    var allowUniversalAccessFromFileURLs = false

    companion object {
        @JvmField
        val instance = BrowserWebView()
    }
}
