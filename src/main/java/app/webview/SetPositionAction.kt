package app.webview

class SetPositionAction(val x: Int, val y: Int) :Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        val x = x
        val y = y
        val sx: Float
        val sy: Float
        val frameLayout = holder.frameLayout
        sx = x.toFloat()
        sy = y.toFloat()
        // The whole frame moves, toolbar included, in pixels. Its size does not change.
        frameLayout.x = sx
        frameLayout.y = sy
        return Unit
    }
}
