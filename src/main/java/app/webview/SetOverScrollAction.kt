/*
 * Maps a boolean onto the web view's over-scroll mode. True gives OVER_SCROLL_ALWAYS and false
 * gives OVER_SCROLL_NEVER, so the if-content-scrolls mode is never chosen.
 */
package app.webview

import android.view.View

class SetOverScrollAction(val enabled: Boolean) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val holder = arg as ScreenHolder
        holder.webView.overScrollMode =
            if (enabled) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
    }
}
