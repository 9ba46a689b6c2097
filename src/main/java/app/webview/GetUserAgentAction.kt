/*
 * Returns the user agent string of the holder's web view.
 */
package app.webview

class GetUserAgentAction : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any {
        return (arg as ScreenHolder).webView.getUserAgent()
    }
}
