package app.webview

/**
 * Sets whether the host shows its spinner while a page loads.
 */
class SetSpinnerWhileLoading(val value: Boolean) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val p = p1 as ScreenHolder
        p.spinnerWhileLoading = value
    }
}
