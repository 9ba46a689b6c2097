/*
 * Builds a horizontal row of text-view buttons tied to one holder: Back and Forward step the web
 * view's history, and Done hides the holder and tells the game. It starts GONE, so it takes no
 * space above the web view until it is shown.
 */
package app.webview

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The embedded toolbar: go back, go forward, the title and done. It starts hidden.
 */
@SuppressLint("ViewConstructor")
class ToolbarViews(context: Context, holder: ScreenHolder) : LinearLayout(context) {
    val goBackButton = button("Back") { holder.webView.goBack() }
    val goForwardButton = button("Forward") { holder.webView.goForward() }
    val titleTextView = TextView(context).apply { gravity = Gravity.CENTER }
    val doneButton = button("Done") {
        // Zero duration with no fade makes showOrHide finish at once. If the holder is already
        // hidden, it returns false and does nothing, but WebViewDone is still sent below.
        holder.showOrHide(false, false, 0, 0f, "")
        holder.messenger.send(holder.name, WebViewEvent.WebViewDone, PluginResult("", "0", ""))
    }

    init {
        orientation = HORIZONTAL
        visibility = View.GONE
        addView(goBackButton)
        addView(goForwardButton)
        // Width 0 with weight 1 lets the title take whatever width the buttons leave.
        addView(titleTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(doneButton)
    }

    private fun button(text: String, onClick: () -> Unit) =
        TextView(context).apply {
            this.text = text
            setPadding(24, 16, 24, 16)
            setOnClickListener { onClick() }
        }

    fun setTitle(title: String) {
        titleTextView.text = title
    }

    fun setTitleTextColor(color: Int) = titleTextView.setTextColor(color)

    fun setGoBackButtonText(text: String) {
        goBackButton.text = text
    }

    fun setGoForwardButtonText(text: String) {
        goForwardButton.text = text
    }

    fun setDoneButtonText(text: String) {
        doneButton.text = text
    }

    fun setNavigationButtonsShow(show: Boolean) {
        // GONE rather than INVISIBLE, so hidden buttons give their width to the title.
        val visibility = if (show) View.VISIBLE else View.GONE
        goBackButton.visibility = visibility
        goForwardButton.visibility = visibility
    }
}
