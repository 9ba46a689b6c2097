/*
 * Fits a content frame's height to the part of the window left visible when that area changes
 * within one orientation. The constructor takes the frame's first child, listens for its global
 * layouts, and stores the root view height as the base height. On each layout, an orientation
 * change only records the visible height; a different visible height in the same orientation
 * recomputes the frame's layout height and requests layout.
 */
package app.webview

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

@Suppress("DEPRECATION")
class WindowResizeHelper {
    
    val contentFrame: FrameLayout
    val frameParams: FrameLayout.LayoutParams
    
    val contentView: View
    val activity: Activity

    var previousOrientation : Int
    
    var lastVisibleHeight : Int
    private var baseHeight : Float

    constructor(contentFrame: FrameLayout, activity: Activity) {
        previousOrientation = 0
        lastVisibleHeight = 0
        baseHeight = 0F

        this.contentFrame = contentFrame
        this.activity = activity

        // The frame must already have a child.
        contentView = contentFrame.getChildAt(0)
        contentView.getViewTreeObserver().addOnGlobalLayoutListener { onGlobalLayout() }
        frameParams = contentFrame.layoutParams as FrameLayout.LayoutParams
        setBaseHeight(getRootViewHeight())
    }
    
    
    // Resizes the frame to the visible window area when it changes within one orientation.
    private fun onGlobalLayout() {
        var currentOrientation = activity.getResources().getConfiguration().orientation
        val r = Rect()
        contentView.getWindowVisibleDisplayFrame(r)
        val visibleHeight = r.bottom - r.top
        // The stored orientation starts at 0, so the first layout normally just records a height.
        if (currentOrientation != previousOrientation) {
            previousOrientation = currentOrientation
            lastVisibleHeight = visibleHeight
        } else {
            when  {
                visibleHeight != lastVisibleHeight -> {
                    val invisibleBottomMargin = contentView.y
                    val rootState = contentView.rootView.height
                    val displayFrame = Rect()
                    contentView.getWindowVisibleDisplayFrame(displayFrame)
                    val visibleAreaHeight = displayFrame.bottom - displayFrame.top
                    // Root heights cancel, so this is base minus max(0, y + base - visible): base
                    // 2000, y 0, visible 1200 gives 1200.
                    frameParams.height = (baseHeight - Math.max(0F, ((invisibleBottomMargin + baseHeight) +
                        (rootState - visibleAreaHeight)) - contentView.rootView.height)).toInt()
                    contentFrame.requestLayout()
                    lastVisibleHeight = visibleHeight
                }
            }
        }
    }

    fun setBaseHeight(height: Float) {
        baseHeight = height
    }

    fun getRootViewHeight(): Float {
        return contentView.rootView.height.toFloat()
    }
}
