/*
 * Moves the holder's frame layout to (x, y) through its view coordinates and leaves its size
 * unchanged.
 */
package app.webview

class SetPositionAction(val x: Int, val y: Int) :Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        val frameLayout = holder.frameLayout
        frameLayout.x = x.toFloat()
        frameLayout.y = y.toFloat()
        return Unit
    }
}
