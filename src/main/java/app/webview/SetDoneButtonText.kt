/*
 * Casts the argument to ScreenHolder and hands the stored text to its toolbar's setDoneButtonText.
 */
package app.webview

class SetDoneButtonText(private val doneButtonText: String) : Function1<Any?, Any?> {

    override operator fun invoke(param: Any?): Any? {
        val host = param as ScreenHolder
        host.toolbar.setDoneButtonText(doneButtonText)
        return Unit
    }
}
