package app.webview

object ContainerEnableAction: Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // This throws if arg is null or is not a ScreenHolder.
        val androidWebView = arg as ScreenHolder
        androidWebView.setEnabled(true)
        return Unit
    }
}
