/*
 * Clears saved HTTP authentication credentials for the current Unity activity and returns Unit.
 */
package app.webview

import android.app.Activity
import android.os.Build
import android.webkit.WebView
import android.webkit.WebViewDatabase

import com.unity3d.player.UnityPlayer

class ClearHttpAuthAction(val host: String, val realm: String) : Function0<Any> {
    override fun invoke(): Any {
        val act: Activity = UnityPlayer.currentActivity
        // From API 26 on, every stored credential is cleared and host and realm are ignored. Older
        // versions null out only that host and realm pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WebViewDatabase.getInstance(act).clearHttpAuthUsernamePassword()
        } else {
            @Suppress("DEPRECATION")
            WebView(act).setHttpAuthUsernamePassword(host, realm, null, null)
        }
        return Unit
    }
}
