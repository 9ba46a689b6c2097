/*
 * Reports whether a WebView can be built for the current Unity activity. It returns false if
 * construction throws any Exception.
 */
package app.webview

import android.app.Activity
import android.webkit.WebView

import com.unity3d.player.UnityPlayer

class WebViewAvailabilityAction : Function0<Any> {
    override fun invoke(): Any {
        val activity: Activity = UnityPlayer.currentActivity
        var available = false
        try {
            // The new instance is discarded, since only whether the constructor throws matters.
            WebView(activity)
            available = true
        } catch (ex: Exception) {
        }
        return available
    }
}
