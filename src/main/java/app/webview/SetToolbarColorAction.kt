/*
 * Sets the toolbar background from four channels in the 0 to 1 range. Each channel is scaled by
 * 255 and truncated, so 1.0 gives 255 and 0.25 gives 63.
 */
package app.webview

import android.graphics.Color

class SetToolbarColorAction(
    val red: Float,
    val green: Float,
    val blue: Float,
    val alpha: Float
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val holder = arg as ScreenHolder
        holder.toolbar.setBackgroundColor(
            Color.argb(
                (255 * alpha).toInt(),
                (255 * red).toInt(),
                (255 * green).toInt(),
                (255 * blue).toInt()
            )
        )
    }
}
