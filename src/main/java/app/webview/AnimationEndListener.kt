/*
 * Listens for the end of an animate-to move and ignores its start and repeat. At the end it posts
 * work to the frame, which clears the animation, places the frame at the target position and size,
 * and tells the game.
 */
package app.webview

import android.view.animation.Animation

/**
 * Ends an animate-to: applies the target frame, clears the running set and tells the game.
 */
class AnimationEndListener(
    private val holder: ScreenHolder,
    private val x: Int,
    private val y: Int,
    private val width: Int,
    private val height: Int,
    private val identifier: String,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        holder.frameLayout.post {
            holder.frameLayout.clearAnimation()
            holder.animationSet = null
            holder.layoutFrame(x, y, width, height)
            // The event always carries result code "0", an empty result text and the identifier
            // from the constructor.
            holder.messenger.send(holder.name, WebViewEvent.AnimateToFinished, PluginResult(identifier, "0", ""))
        }
    }
}
