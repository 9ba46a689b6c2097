/*
 * Casts the argument to ScreenHolder and sets its enabled property to the stored flag.
 */
package app.webview

class SetUserInteractionEnabled(private val enabled: Boolean) : Function1<Any?, Any?> {

    override operator fun invoke(param: Any?): Any? {
        val host = param as ScreenHolder

        host.enabled = enabled
        return Unit
    }
}
