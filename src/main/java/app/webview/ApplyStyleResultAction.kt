package app.webview

class ApplyStyleResultAction(
    val flag: Boolean,
    val level: Int,
    val scale: Float,
    val label: String
) : Function1<Any?, Any> {
    /**
     * This matches InvokeStyleAction but returns applyStyle's result to the caller.
     */
    override fun invoke(p1: Any?): Any {
        val p = p1 as WebViewHost
        return p.applyStyle(false, flag, level, scale, label)
    }
}
