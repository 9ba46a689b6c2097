package app.webview

/**
 * Hides the host's spinner.
 */
class HideSpinnerAction : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as ScreenHolder).showSpinner(false)
    }
}
