package app.webview

/**
 * The containers by the name the game gave them.
 */
object WebViewRegistry {
    val containers = HashMap<String, ScreenHolder>()
}
