package app.webview

class SetSpinnerDismissible : Function1<ScreenHolder, Any> {
    val value: Boolean

    constructor(value: Boolean) {
        this.value = value
    }

    override fun invoke(holder: ScreenHolder): Any {
        // Sets whether the user may dismiss the holder's spinner.
        holder.spinnerDismissible = value
        return Unit
    }

}
