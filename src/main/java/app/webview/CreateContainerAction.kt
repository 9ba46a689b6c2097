/*
 * Builds a named web view container on the current Unity activity: it creates a ScreenHolder with
 * a fresh ContainerState and adds the holder's frame layout to the activity content at full size.
 * It then puts the toolbar and web view into the linear layout and the linear layout into the
 * frame. Finally it registers the holder in WebViewRegistry.containers under the holder's name and
 * places the frame at the requested rectangle.
 */
package app.webview

import android.widget.FrameLayout
import android.widget.LinearLayout
import com.unity3d.player.UnityPlayer

class CreateContainerAction(
    val name: String,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        val activity = UnityPlayer.currentActivity
        val containerState = ContainerState()

        val holder = ScreenHolder(
            activity,
            name,
            containerState,
            null
        )

        val flParam =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        activity.addContentView(holder.frameLayout, flParam)


        //layout时，holder.webView需要占满holder.linearLayout剩余空间
        val weight = 1f
        val llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
            weight
        )
        // The toolbar is added before the web view, so it comes first in the linear layout's child
        // order.
        holder.linearLayout.addView(holder.toolbar)
        holder.linearLayout.addView(holder.webView,llParam)

        holder.frameLayout.addView(holder.linearLayout,flParam)

        val browserView = BrowserWebView.instance
        WebViewRegistry.containers[holder.name] = holder
        // A resize helper is attached only when resizing is enabled on the shared BrowserWebView
        // instance.
        if (browserView.resizeEnabled) {
            holder.windowResizeHelper = WindowResizeHelper(holder.frameLayout,holder.activity)
        }
        holder.layoutFrame(x, y, width, height)


        return Unit
    }
}
