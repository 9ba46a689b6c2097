/*
 * Scrolls the holder's web view to an absolute position, either at once or animated.
 */
package app.webview

import android.animation.AnimatorSet
import android.animation.ObjectAnimator

class ScrollAnimAction(val scrollX: Int, val scrollY: Int, val animated: Boolean) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        val webView = holder.webView
        if (animated) {
            // Both axes run together for 400 ms from the current offsets through the scrollX and
            // scrollY setters; scrolling from (0,0) to (0,800) changes only Y.
            val animX = ObjectAnimator.ofInt(webView, "scrollX", webView.scrollX, scrollX)
            val animY = ObjectAnimator.ofInt(webView, "scrollY", webView.scrollY, scrollY)
            AnimatorSet().apply {
                playTogether(animX, animY)
            }.setDuration(400 /* animation duration */).start()
        } else {
            // Without animation, scrollTo jumps straight to the target offsets.
            webView.scrollTo(scrollX, scrollY)
        }
        return Unit
    }
}
