package app.webview

class ConfigureWebViewAction : Function1<ScreenHolder, Any> {
    val enabled : Boolean
    val count : Int
    val ratio : Float
    val text : String
    
    constructor(enabled: Boolean, count: Int, ratio: Float, text: String) {
        this.enabled = enabled
        this.count = count
        this.ratio = ratio
        this.text = text
    }

    override fun invoke(holder: ScreenHolder) : Any {
        // The first argument is always true; the result of configureWebView is returned to the
        // caller as it is.
        return holder.configureWebView(true, enabled, count, ratio, text)
    }
    
}
