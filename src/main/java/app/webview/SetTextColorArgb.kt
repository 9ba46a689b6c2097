/*
 * Casts the argument to ScreenHolder, packs four 0..1 components into one ARGB int and applies it
 * to the toolbar's back, forward and done buttons.
 */
package app.webview

import android.graphics.Color

class SetTextColorArgb(
        private val red: Float,
        private val green: Float,
        private val blue: Float,
        private val alpha: Float
) : Function1<Any?, Any?> {
    override operator fun invoke(arg: Any?): Any? {
        val host = arg as ScreenHolder
        val toolbarViews: ToolbarViews = host.toolbar
        // Components are given in 0..1 and scaled to 0..255
        val argb: Int = Color.argb((255 * alpha).toInt(), (255 * red).toInt(), (255 * green).toInt(), (255 * blue).toInt())
        // Example: alpha 0.5 gives 127, not 128, because toInt truncates 127.5 toward zero.
        toolbarViews.goBackButton.setTextColor(argb)
        toolbarViews.goForwardButton.setTextColor(argb)
        toolbarViews.doneButton.setTextColor(argb)
        return Unit
    }
}
