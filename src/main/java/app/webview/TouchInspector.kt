package app.webview

import android.view.MotionEvent
import android.view.View

/**
 * Decides for an InspectorFrameLayout which touches it takes from its children, which of those fall
 * through to the views below, and which view gets the rest.
 */
interface TouchInspector {
    fun shouldIntercept(ev: MotionEvent?): Boolean

    fun isPassThrough(ev: MotionEvent?): Boolean

    fun getTouchTarget(): View
}
