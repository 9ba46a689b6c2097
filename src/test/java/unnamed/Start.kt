package unnamed

import app.webview.BrowserWebView
import app.webview.ScreenHolder
import app.webview.WebViewRegistry
import com.unity3d.player.UnityPlayer
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the plug-in as Android does. Robolectric gives each test a new application in the same
 * class loader, so what an earlier test left process-wide is dropped first.
 */
fun startPlugin(): PluginActivity {
    for (name in listOf("handlers", "listeners")) {
        (BridgeDispatcher2::class.java.getDeclaredField(name).apply { isAccessible = true }.get(BridgeDispatcher2) as MutableList<*>).clear()
    }
    BridgeDispatcher2::class.java.getDeclaredField("gameHandler").apply { isAccessible = true }.set(BridgeDispatcher2, null)
    PluginActivity::class.java.getDeclaredField("bridgesRegistered").apply { isAccessible = true }.set(null, false)
    WebViewRegistry.containers.clear()
    UnityPlayer.messages.clear()
    BrowserWebView.instance.apply { resizeEnabled = false; allowJavaScriptOpenWindow = false; javaScriptEnabled = true; allowAutoPlay = false; allowUniversalAccessFromFileURLs = false }
    return Robolectric.buildActivity(PluginActivity::class.java).setup().get()
}

fun holder(name: String): ScreenHolder = WebViewRegistry.containers.getValue(name)

/** The messages the game got, as "gameObject.method" to the message. */
fun received(): List<Pair<String, String>> {
    ShadowLooper.idleMainLooper()
    return UnityPlayer.messages.map { "${it.gameObject}.${it.method}" to it.message }
}
