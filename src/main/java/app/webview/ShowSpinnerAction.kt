/*
 * Asks the ScreenHolder argument to show its spinner by passing true.
 */
package app.webview

object ShowSpinnerAction: Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        holder.showSpinner(true)
        return Unit
    }
}
