/*
 * Casts the argument to ScreenHolder and sets its web view's allowFileAccessFromFileURLs setting,
 * then returns Unit.
 */
package app.webview

class SetAllowFileAccessFromFileURLs(private val allowFileAccess: Boolean) : Function1<Any?, Any?> {

    override operator fun invoke(param: Any?): Any? {
        val host = param as ScreenHolder

        host.webView.settings.allowFileAccessFromFileURLs = allowFileAccess
        return Unit
    }
}
