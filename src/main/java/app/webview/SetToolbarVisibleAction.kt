/*
 * Shows or hides the toolbar. Hiding uses GONE, so the toolbar also gives up its layout space.
 */
package app.webview

import android.view.View

class SetToolbarVisibleAction(val visible: Boolean) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val holder = arg as ScreenHolder
        holder.toolbar.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
