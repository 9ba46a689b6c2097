/*
 * Sets the toolbar title text color from float RGBA components.
 */
package app.webview

import android.graphics.Color
import kotlin.jvm.internal.Lambda

class SetTitleColor(@JvmField val r: Float, @JvmField val g: Float, @JvmField val b: Float, @JvmField val a: Float) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        // Each 0..1 channel is scaled to 0..255 and truncated, so r 0.5 gives 127.
        holder.toolbar.setTitleTextColor(Color.argb((a * 255).toInt(), (r * 255).toInt(), (g * 255).toInt(), (b * 255).toInt()))
        return Unit
    }
}
