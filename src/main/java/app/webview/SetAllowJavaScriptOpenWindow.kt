/*
 * Sets on the shared BrowserWebView instance whether JavaScript may open windows.
 */
package app.webview

class SetAllowJavaScriptOpenWindow(val flag: Boolean) :Function0<Any?> {
    override fun invoke(): Any? {
        BrowserWebView.instance.allowJavaScriptOpenWindow = flag
        return Unit
    }
}
