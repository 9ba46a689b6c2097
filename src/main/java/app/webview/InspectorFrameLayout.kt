package app.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.widget.FrameLayout

class InspectorFrameLayout : FrameLayout {
    val inspector: TouchInspector

    /** The picture of the page that the inspector took for the current touch. */
    var pageSnapshot: Bitmap? = null

    constructor(context: Context, inspector: TouchInspector) : super(context) {
        this.inspector = inspector
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Once the inspector intercepts, child views stop getting this gesture and the events go
        // to onTouchEvent.
        if (inspector.shouldIntercept(ev)){
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return when {
            inspector.isPassThrough(ev) -> super.onTouchEvent(ev)
            // The target gets the touch at its own point under the finger, as a child would.
            else -> inspector.getTouchTarget().let { target ->
                ev?.offsetLocation(-target.left.toFloat(), -target.top.toFloat())
                target.onTouchEvent(ev).also { ev?.offsetLocation(target.left.toFloat(), target.top.toFloat()) }
            }
        }
    }

    /**
     * Drops what the frame keeps about the page shown so far.
     */
    fun reset() {
        pageSnapshot = null
    }
}
