package app.webview

class InvokeStyleAction(
    val flag: Boolean,
    val level: Int,
    val scale: Float,
    val label: String
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val p = p1 as WebViewHost
        // The first argument is always false here and the result is discarded.
        p.applyStyle(false, flag, level, scale, label)
    }
}
