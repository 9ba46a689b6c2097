/*
 * Sets one ARGB color on the holder's web view and on the shared backgroundView when that view is
 * non-null.
 */
package app.webview

import android.graphics.Color

class SetBackgroundColorAction(
    val red: Float,
    val green: Float,
    val blue: Float,
    val alpha: Float
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val holder = arg as ScreenHolder
        // Each channel in 0..1 is scaled to 0..255 by truncation, so 0.5 becomes 127.
        val color = Color.argb(
            (255 * alpha).toInt(),
            (255 * red).toInt(),
            (255 * green).toInt(),
            (255 * blue).toInt()
        )
        holder.webView.setBackgroundColor(color)
        ScreenHolder.backgroundView?.setBackgroundColor(color)
    }
}
