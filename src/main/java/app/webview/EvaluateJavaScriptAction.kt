package app.webview

class EvaluateJavaScriptAction : Function1<ScreenHolder, Any> {
    val name: String
    val value: String
    
    constructor(name: String, value: String) {
        this.name = name
        this.value = value
    }

    override fun invoke(holder: ScreenHolder): Any {
        // The name and value are handed on unchanged; this action always returns Unit.
        holder.webView.evaluateJavaScript(name, value)
        return Unit
    }
    
}
