package app.webview

import android.widget.FrameLayout
import android.widget.LinearLayout
import com.unity3d.player.UnityPlayer

class ContainerShowAction(
    val url: String,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        val activity = UnityPlayer.currentActivity
        val containerState = ContainerState()

        val androidWebView = ScreenHolder(
            activity,
            url,
            containerState,
            null
        )

        val flParam =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        // The frame fills the whole content area first, and layoutFrame at the end gives it its
        // real position and size.
        activity.addContentView(androidWebView.frameLayout, flParam)


        //layout时，androidWebView.webView需要占满moveableP剩余空间
        val weight = 1f
        val llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
            weight
        )
        // The toolbar is added first, so it sits above the web view in the linear layout.
        androidWebView.linearLayout.addView(androidWebView.toolbar)
        androidWebView.linearLayout.addView(androidWebView.webView,llParam)

        androidWebView.frameLayout.addView(androidWebView.linearLayout,flParam)

        val browserView = BrowserWebView.instance
        // The container is registered under its name before layout, so later actions can find it
        // by name.
        WebViewRegistry.containers[androidWebView.name] = androidWebView
        if (browserView.resizeEnabled) {
            // The resize flag is read only here, so changing it later leaves containers that are
            // already shown unchanged.
            androidWebView.windowResizeHelper = WindowResizeHelper(androidWebView.frameLayout,androidWebView.activity)
        }
        androidWebView.layoutFrame(x, y, width, height)


        return Unit
    }
}
