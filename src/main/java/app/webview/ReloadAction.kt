/*
 * Reloads the current page of the web view held by the argument.
 */
package app.webview

class ReloadAction : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        (arg as ScreenHolder).webView.reload()
    }
}
