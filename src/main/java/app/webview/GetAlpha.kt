/*
 * Returns the current alpha of the holder's frame layout as a Float.
 */
package app.webview

import kotlin.jvm.internal.Lambda

object GetAlpha : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        return holder.frameLayout.alpha
    }
}
