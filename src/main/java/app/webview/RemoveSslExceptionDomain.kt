/*
 * Passes the domain to the removeDomain method of the holder's web view.
 */
package app.webview

class RemoveSslExceptionDomain(val domain: String) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val holder = arg as ScreenHolder
        holder.webView.removeDomain(domain)
    }
}
