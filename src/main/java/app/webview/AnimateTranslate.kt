/*
 * Moves and resizes a ScreenHolder's frame layout over time as one animation set, but only when
 * none is attached yet. A translate animation shifts the frame by the gap between its current x/y
 * and the target left/top. A ResizeAnimation runs from the current width and height to the
 * targets. Both share duration, delay and fillAfter. The set is stored on the holder before it
 * starts, and AnimationEndListener gets the target bounds and identifier.
 */
package app.webview

import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import kotlin.jvm.internal.Lambda

class AnimateTranslate(@JvmField val left: Int, @JvmField val top: Int, @JvmField val width: Int, @JvmField val height: Int, @JvmField val duration: Float, @JvmField val delay: Float, @JvmField val identifier: String) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        // Starts only while the holder has no animation set attached
        if (holder.animationSet == null) {
            // Seconds become milliseconds, so 0.5 gives 500; anything under a millisecond is
            // dropped.
            val durationMs = (duration * 1000).toLong()
            val delayMs = (delay * 1000).toLong()
            val animationSet = AnimationSet(false)
            // The shift is relative to the current position, so x 100 with left 40 moves by -60.
            val translateAnimation = TranslateAnimation(0f, (left - holder.frameLayout.x).toFloat(), 0f, (top - holder.frameLayout.y).toFloat())
            translateAnimation.fillAfter = true
            translateAnimation.duration = durationMs
            translateAnimation.startOffset = delayMs
            animationSet.addAnimation(translateAnimation)
            val resizeAnimation = ResizeAnimation(
                    holder.frameLayout,
                    holder.frameLayout.width,
                    width,
                    holder.frameLayout.height,
                    height)
            resizeAnimation.fillAfter = true
            resizeAnimation.duration = durationMs
            resizeAnimation.startOffset = delayMs
            animationSet.addAnimation(resizeAnimation)
            animationSet.setAnimationListener(AnimationEndListener(holder, left, top, width, height, identifier))
            holder.animationSet = animationSet
            holder.frameLayout.startAnimation(animationSet)
            return true
        }
        // False means nothing started because an animation set was already in place.
        return false
    }
}
