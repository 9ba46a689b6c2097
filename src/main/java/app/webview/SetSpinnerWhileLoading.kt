package app.webview

/**
 * Sets whether the host shows its spinner while a page loads.
 */
class SetSpinnerWhileLoading(val value: Boolean) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val holder = arg as ScreenHolder
        holder.spinnerWhileLoading = value
    }
}
