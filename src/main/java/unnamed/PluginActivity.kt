package unnamed

import android.os.Bundle
import com.unity3d.player.UnityPlayerActivity

/**
 * The game's activity: registers the two bridges once per process, the JavaScript bridge first
 * (the web bridge answers false to every is-query and would shadow it), and hands its lifecycle
 * to BridgeDispatcher2.
 */
class PluginActivity : UnityPlayerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!bridgesRegistered) {
            bridgesRegistered = true
            BridgeDispatcher2.registerHandler(ActivityJsBridge(this))
            BridgeDispatcher2.registerHandler(ActivityWebBridge(this))
        }
        BridgeDispatcher2.onActivityCreated(this)
    }

    override fun onStart() {
        super.onStart()
        BridgeDispatcher2.onActivityStarted(this)
    }

    override fun onRestart() {
        super.onRestart()
        BridgeDispatcher2.onActivityRestarted(this)
    }

    override fun onResume() {
        super.onResume()
        BridgeDispatcher2.onActivityResumed(this)
    }

    override fun onPause() {
        BridgeDispatcher2.onActivityPaused(this)
        super.onPause()
    }

    override fun onStop() {
        BridgeDispatcher2.onActivityStopped(this)
        super.onStop()
    }

    override fun onDestroy() {
        BridgeDispatcher2.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        BridgeDispatcher2.onActivityFocusChanged(this, hasFocus)
    }

    private companion object {
        var bridgesRegistered = false
    }
}
