package app.webview

import android.view.View

class SetToolbarVisibleAction(val visible: Boolean) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val p = p1 as ScreenHolder
        // GONE is used rather than INVISIBLE, so a hidden toolbar releases its layout space.
        p.toolbar.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
