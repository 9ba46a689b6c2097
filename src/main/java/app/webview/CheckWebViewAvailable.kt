package app.webview

import android.webkit.WebSettings
import com.unity3d.player.UnityPlayer
import kotlin.jvm.internal.Lambda

/**
 * Probes once for a working WebView and only logs on failure, so callers continue either way.
 */
object CheckWebViewAvailable : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        try {
            // Touching the companion loads the host class before the probe runs.
            BrowserWebView.Companion
            // Reading the default user agent fails when no usable WebView is installed
            WebSettings.getDefaultUserAgent(UnityPlayer.currentActivity)
        } catch (ex: Exception) {
            // The message from the exception is appended as-is and may be null.
            WebLogger.instance.log("Exception WebView won't work. " + ex.message)
        }
        return Unit
    }
}
