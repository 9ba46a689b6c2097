package app.webview

/**
 * Hides the host's spinner.
 */
class HideSpinnerAction : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        (arg as ScreenHolder).showSpinner(false)
    }
}
