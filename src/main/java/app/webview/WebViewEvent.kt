package app.webview

import com.unity3d.player.UnityPlayer

/**
 * The events sent to the game; each reaches the game object named like the view, under the
 * event's name.
 */
enum class WebViewEvent {
    CaptureSnapshotFinished,
    ShowTransitionFinished,
    HideTransitionFinished,
    AnimateToFinished,
    EvalJavaScriptFinished,
    AddJavaScriptFinished,
    MessageReceived,
    ContextMenuDownload,
    WebViewDone,
}

object WebViewMessenger {
    fun send(instanceId: String, event: WebViewEvent, result: PluginResult) {
        UnityPlayer.UnitySendMessage(instanceId, event.name, result.toJson())
    }
}
