/*
 * Sets the frame layout's alpha from the stored value.
 */
package app.webview

import kotlin.jvm.internal.Lambda

class SetAlpha(@JvmField val alpha: Float) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        // Clamped to 0..1, so 1.4 becomes 1 and -0.2 becomes 0.
        holder.frameLayout.alpha = alpha.coerceIn(0f, 1f)
        return Unit
    }
}
