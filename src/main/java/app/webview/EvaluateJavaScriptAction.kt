package app.webview

class EvaluateJavaScriptAction : Function1<ScreenHolder, Any> {
    val script: String
    val identifier: String
    
    constructor(script: String, identifier: String) {
        this.script = script
        this.identifier = identifier
    }

    override fun invoke(holder: ScreenHolder): Any {
        // The script and identifier are handed on unchanged; this action always returns Unit.
        holder.webView.evaluateJavaScript(script, identifier)
        return Unit
    }
    
}
