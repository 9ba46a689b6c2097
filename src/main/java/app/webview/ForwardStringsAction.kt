package app.webview

import unnamed.OneArgCallback

class ForwardStringsAction : OneArgCallback<ScreenHolder, Any> {
    val name: String
    val value: String
    
    constructor(name: String, value: String) {
        this.name = name
        this.value = value
    }

    override fun invoke(holder: ScreenHolder): Any {
        // The name and value are handed on unchanged; this action always returns Unit.
        holder.webView.forwardStrings(name, value)
        return Unit
    }
    
}
