package app.webview

import android.view.View

class SetOverScrollAction(val enabled: Boolean) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val p = p1 as ScreenHolder
        // When disabled, over-scrolling is blocked entirely rather than only for short content.
        p.webView.overScrollMode =
            if (enabled) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
    }
}
