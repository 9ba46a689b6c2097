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
    val leftTextView = button("Back") { holder.webView.goBack() }
    val centerTextView = button("Forward") { holder.webView.goForward() }
    val titleTextView = TextView(context).apply { gravity = Gravity.CENTER }
    val rightTextView = button("Done") {
        holder.applyStyle(false, false, 0, 0f, "")
        holder.messenger.send(holder.instanceId, WebViewEvent.WebViewDone, PluginResult("", "0", ""))
    }

    init {
        orientation = HORIZONTAL
        visibility = View.GONE
        addView(leftTextView)
        addView(centerTextView)
        addView(titleTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightTextView)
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
        leftTextView.text = text
    }

    fun setGoForwardButtonText(text: String) {
        centerTextView.text = text
    }

    fun setDoneButtonText(text: String) {
        rightTextView.text = text
    }

    fun setNavigationButtonsShow(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        leftTextView.visibility = visibility
        centerTextView.visibility = visibility
    }
}
