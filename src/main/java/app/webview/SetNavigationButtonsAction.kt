/*
 * Shows or hides the toolbar's navigation buttons through setNavigationButtonsShow.
 */
package app.webview

class SetNavigationButtonsAction(val visible: Boolean) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val holder = arg as ScreenHolder
        holder.toolbar.setNavigationButtonsShow(visible)
    }
}
