/*
 * Removes its scheme from the holder web view's scheme registry when invoked, undoing
 * AddSchemeAction; returns Unit.
 */
package app.webview

class RemoveSchemeAction : Function1<ScreenHolder, Any> {

    val scheme: String

    constructor(scheme: String) {
        this.scheme = scheme
    }

    override fun invoke(holder: ScreenHolder): Any {
        val webView = holder.webView
        webView.config.schemeRegistry.schemes.remove(scheme)
        return Unit
    }
}
