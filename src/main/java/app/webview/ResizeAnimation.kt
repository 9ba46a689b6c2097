/*
 * Animates a view's layout width and height linearly from start to end values, setting layout
 * params and requesting layout on each frame.
 */
package app.webview

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeAnimation(view: View, startWidth: Int, endWidth: Int, startHeight: Int, endHeight: Int) : Animation() {

    val view = view
    val startWidth = startWidth
    val startHeight = startHeight
    val widthDelta = endWidth - startWidth
    val heightDelta = endHeight - startHeight
    val originalWidth = view.width
    val originalHeight = view.height

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // On the last frame without fill enabled, the size read at construction is restored
        // instead of the end size.
        if (interpolatedTime == 1.0f && !isFillEnabled()) {
            view.layoutParams.height = originalHeight
            view.layoutParams.width = originalWidth
        } else {
            if (heightDelta != 0) {
                // Truncates toward zero: start 100, end 300, time 0.25 gives 150.
                view.layoutParams.height = (startHeight + heightDelta * interpolatedTime).toInt()
            }
            if (widthDelta != 0) {
                view.layoutParams.width = (startWidth + widthDelta * interpolatedTime).toInt()
            }
        }
        view.requestLayout()
    }
}
