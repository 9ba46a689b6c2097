/*
 * Passes the given label to the go-back button setter on the holder's toolbar.
 */
package app.webview

class SetGoBackButtonTextAction(val text: String) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val holder = arg as ScreenHolder
        holder.toolbar.setGoBackButtonText(text)
    }
}
