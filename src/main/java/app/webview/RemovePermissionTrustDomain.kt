/*
 * Removes its domain from the holder web view's whitelist domains when invoked, returning Unit.
 */
package app.webview

class RemovePermissionTrustDomain : Function1<ScreenHolder, Any> {

    val domain: String

    constructor(domain: String){
        this.domain = domain
    }

    override fun invoke(holder: ScreenHolder): Any {
        val webView = holder.webView
        webView.whitelist.domains.remove(this.domain)
        return Unit
    }
}
