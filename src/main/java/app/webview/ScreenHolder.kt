package app.webview

import android.app.Activity
import android.app.ProgressDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

/**
 * One embedded web view as the game knows it: a frame in the activity's content, positioned by
 * pixels, holding the toolbar and then the web view. It starts hidden.
 */
@Suppress("DEPRECATION")
class ScreenHolder(
    val activity: Activity,
    val name: String,
    val state: ContainerState,
    var windowResizeHelper: WindowResizeHelper?,
) : TouchInspector {
    val messenger = WebViewMessenger
    val frameLayout = InspectorFrameLayout(activity, this)
    val linearLayout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    val webView = PluginWebView(this)
    val toolbar = ToolbarViews(activity, this)
    var animationSet: AnimationSet? = null

    var spinnerText = ""

    /** User interaction: while off, touches on the view do not reach the page. */
    var enabled = true
    var clickThroughEnabled = false
    var spinnerWhileLoading = false
    var spinnerDismissible = false
    private var spinner: ProgressDialog? = null

    init {
        frameLayout.visibility = View.INVISIBLE
    }

    fun snapshot(): Bitmap {
        val bitmap = Bitmap.createBitmap(webView.width.coerceAtLeast(1), webView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        webView.draw(Canvas(bitmap))
        return bitmap
    }

    fun layoutFrame(x: Int, y: Int, width: Int, height: Int) {
        frameLayout.x = x.toFloat()
        frameLayout.y = y.toFloat()
        setSize(width, height)
    }

    fun setSize(width: Int, height: Int) {
        frameLayout.layoutParams.width = width
        frameLayout.layoutParams.height = height
        frameLayout.requestLayout()
        windowResizeHelper?.setBaseHeight(height.toFloat())
    }

    /**
     * Shows (show = true) or hides the view, fading and/or sliding from an edge (1 top, 2 left,
     * 3 bottom, 4 right) over duration seconds, then sends the game the finished event with the
     * identifier. Returns false, and does nothing, while a transition runs or when the view is
     * already shown or hidden.
     */
    fun showOrHide(show: Boolean, fade: Boolean, edge: Int, duration: Float, identifier: String): Boolean {
        if (state.inTransition || state.shown == show) return false
        state.shown = show
        state.inTransition = true
        frameLayout.visibility = View.VISIBLE
        val finish = {
            if (!show) frameLayout.visibility = View.INVISIBLE
            state.inTransition = false
            val event = if (show) WebViewEvent.ShowTransitionFinished else WebViewEvent.HideTransitionFinished
            messenger.send(name, event, PluginResult(identifier, "0", ""))
        }
        if (duration <= 0f || !fade && edge !in 1..4) {
            finish()
            return true
        }
        val transition = AnimationSet(false)
        if (fade) transition.addAnimation(if (show) AlphaAnimation(0f, 1f) else AlphaAnimation(1f, 0f))
        if (edge in 1..4) {
            val parent = frameLayout.parent as View
            val dx = when (edge) {
                2 -> -(frameLayout.x + frameLayout.width)
                4 -> parent.width - frameLayout.x
                else -> 0f
            }
            val dy = when (edge) {
                1 -> -(frameLayout.y + frameLayout.height)
                3 -> parent.height - frameLayout.y
                else -> 0f
            }
            transition.addAnimation(if (show) TranslateAnimation(dx, 0f, dy, 0f) else TranslateAnimation(0f, dx, 0f, dy))
        }
        transition.duration = (duration * 1000).toLong()
        transition.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) = finish()
        })
        frameLayout.startAnimation(transition)
        return true
    }

    /**
     * Shows the spinner with spinnerText as its text, or hides it.
     */
    fun showSpinner(show: Boolean) {
        if (!show) {
            spinner?.dismiss()
            return
        }
        val dialog = spinner ?: ProgressDialog(activity).also { spinner = it }
        dialog.setMessage(spinnerText)
        dialog.setCancelable(spinnerDismissible)
        dialog.show()
    }

    /**
     * Before the view is destroyed: hides the spinner and stops any animation.
     */
    fun cleanup() {
        showSpinner(false)
        frameLayout.clearAnimation()
        animationSet = null
    }

    /** With click-through on, touches on the shown toolbar are left to the toolbar. */
    override fun shouldIntercept(ev: MotionEvent?) = !enabled ||
        clickThroughEnabled && !(ev != null && toolbar.visibility == View.VISIBLE && ev.y >= toolbar.top && ev.y < toolbar.bottom)

    /**
     * With user interaction off every touch falls through; with click-through on, a touch on a
     * fully transparent pixel of the page does. The page's picture is taken when a touch starts.
     */
    override fun isPassThrough(ev: MotionEvent?): Boolean {
        if (!enabled) return true
        if (ev == null) return false
        if (ev.actionMasked == MotionEvent.ACTION_DOWN || frameLayout.pageSnapshot == null) {
            frameLayout.pageSnapshot = snapshot()
        }
        val page = frameLayout.pageSnapshot!!
        val x = (ev.x - webView.left).toInt()
        val y = (ev.y - webView.top).toInt()
        return x in 0 until page.width && y in 0 until page.height && Color.alpha(page.getPixel(x, y)) == 0
    }

    override fun getTouchTarget(): View = webView

    companion object {
        /** A view recoloured along with the web view's background, where there is one. */
        var backgroundView: View? = null
    }
}
