package unnamed

import android.webkit.WebView
import app.webview.WebViewRegistry
import com.unity3d.player.UnityPlayer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The game's part: starts the plug-in's activity (under Robolectric, Android's host here), then
 * calls the plug-in the way the game does and prints what came back and what the game received.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        Robolectric.buildActivity(PluginActivity::class.java).setup()
        println("bridge map: $BridgeDispatcher2")

        // The game finds the web-view bridge by name and calls its static methods by reflection.
        val webBridge = Class.forName(BridgeDispatcher2.getString("web_zz", 0, "")!!)
        println("web bridge: ${webBridge.name}")
        fun call(method: String, vararg args: Any?): Any? =
            webBridge.methods.first { it.name == method }.invoke(null, *args)

        call("funInit", "page", 0, 0, 640, 480)
        call("funLoadHTMLString", "page", "<title>Hello</title><h1>Hello</h1>", "https://example.com/")
        println("shown: ${call("funShow", "page", true, 0, 0f, "show-1")}")
        call("funSetUserAgent", "page", "ExampleGame/1.0")
        println("user agent: ${call("funGetUserAgent", "page")}")
        call("funEvaluateJavaScript", "page", "document.title", "js-1")
        // Robolectric's WebView runs no JavaScript: play the page's answer as the engine would.
        val webView: WebView = WebViewRegistry.containers.getValue("page").webView
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("\"Hello\"")
        call("funSetCookie", "https://example.com/", "score=42")
        call("funSetCookie", "https://example.com/", "level=7")
        println("cookie level: ${call("funGetCookie", "https://example.com/", "level")}")

        for (key in listOf("getSystemLanguage", "getDeviceModelName", "getAppIdentifier", "getAppVersion", "getNetworkType")) {
            println("$key: ${BridgeDispatcher2.getString(key, 0, "")}")
        }
        println("isNetworkAvailable: ${BridgeDispatcher2.dispatchIs("isNetworkAvailable", 0, "")}")
        println("isInstalled(${webView.context.packageName}): ${BridgeDispatcher2.dispatchIs("isInstalled", 0, webView.context.packageName)}")

        ShadowLooper.idleMainLooper()
        for (message in UnityPlayer.messages) {
            println("game got: ${message.gameObject}.${message.method}(${message.message})")
        }
    }
}
