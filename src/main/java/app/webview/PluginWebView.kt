package app.webview

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.webkit.WebViewDatabase
import android.widget.EditText
import android.widget.LinearLayout

/** The hosts a view lets through SSL errors, the schemes sent to the game, and its extra headers. */
class WebViewConfig {
    val allowedDomains = mutableSetOf<String>()
    val schemeRegistry = SchemeRegistry()
    val headers = mutableMapOf<String, String>()
}

class SchemeRegistry {
    val schemes = mutableSetOf<String>()
}

/** The hosts trusted with permission requests. */
class DomainFilter {
    val domains = mutableSetOf<String>()
    var fallbackUrl: String? = null
}

/**
 * The project's own web view: each per-view setting is read here, where it acts. The global
 * settings of [BrowserWebView] apply when the view is created.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class PluginWebView(private val holder: ScreenHolder) : WebView(holder.activity) {
    val config = WebViewConfig()
    val whitelist = DomainFilter()
    val frameLayout get() = holder.frameLayout
    val chromeClient = ChromeClient()

    private var openLinksInExternalBrowser = false
    private var allowHttpAuthPopUpWindow = true
    private var calloutEnabled = true
    private var sendDownloadEventForContextMenu = false

    init {
        val global = BrowserWebView.instance
        settings.javaScriptEnabled = global.javaScriptEnabled
        settings.mediaPlaybackRequiresUserGesture = !global.allowAutoPlay
        settings.allowUniversalAccessFromFileURLs = global.allowUniversalAccessFromFileURLs
        settings.javaScriptCanOpenWindowsAutomatically = global.allowJavaScriptOpenWindow
        webViewClient = Client()
        webChromeClient = chromeClient
        setOnLongClickListener { onLongPress() }
    }

    /** Every load carries the headers set for this view. */
    override fun loadUrl(url: String) = super.loadUrl(url, config.headers)

    fun evaluateJavaScript(js: String, identifier: String) = evaluate(js, identifier, WebViewEvent.EvalJavaScriptFinished)

    fun addJavaScript(js: String, identifier: String) = evaluate(js, identifier, WebViewEvent.AddJavaScriptFinished)

    private fun evaluate(js: String, identifier: String, event: WebViewEvent) {
        evaluateJavascript(js) { result ->
            holder.messenger.send(holder.name, event, PluginResult(identifier, "0", result ?: ""))
        }
    }

    fun getUserAgent(): String = settings.userAgentString

    fun setUserAgent(userAgent: String) {
        settings.userAgentString = userAgent
    }

    fun setDefaultFontSize(size: Int) {
        settings.defaultFontSize = size
    }

    fun removeDomain(domain: String) = config.allowedDomains.remove(domain)

    fun setOpenLinksInExternalBrowser(open: Boolean) {
        openLinksInExternalBrowser = open
    }

    fun setAllowHTTPAuthPopUpWindow(allow: Boolean) {
        allowHttpAuthPopUpWindow = allow
    }

    fun setCalloutEnabled(enabled: Boolean) {
        calloutEnabled = enabled
    }

    fun setSendDownloadEventForContextMenu(send: Boolean) {
        sendDownloadEventForContextMenu = send
    }

    /**
     * With callout off a long press does nothing; with the download event on, a long press on a
     * link or an image sends the game its URL.
     */
    private fun onLongPress(): Boolean {
        if (!calloutEnabled) return true
        val hit = hitTestResult
        val onLinkOrImage = hit.type == HitTestResult.SRC_ANCHOR_TYPE || hit.type == HitTestResult.IMAGE_TYPE ||
            hit.type == HitTestResult.SRC_IMAGE_ANCHOR_TYPE
        if (!sendDownloadEventForContextMenu || !onLinkOrImage) return false
        holder.messenger.send(holder.name, WebViewEvent.ContextMenuDownload, PluginResult("", "0", hit.extra ?: ""))
        return true
    }

    private fun host(url: String?) = url?.let { Uri.parse(it).host }

    inner class Client : WebViewClient() {
        /**
         * A URL with a listed scheme goes to the game as a message instead of loading; with
         * open-links-externally on, an http(s) link opens in the browser.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url
            if (url.scheme in config.schemeRegistry.schemes) {
                holder.messenger.send(holder.name, WebViewEvent.MessageReceived, PluginResult("", "0", url.toString()))
                return true
            }
            if (openLinksInExternalBrowser && (url.scheme == "http" || url.scheme == "https")) {
                context.startActivity(Intent(Intent.ACTION_VIEW, url))
                return true
            }
            return false
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: android.graphics.Bitmap?) {
            if (holder.spinnerWhileLoading) holder.showSpinner(true)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            if (holder.spinnerWhileLoading) holder.showSpinner(false)
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            if (host(error.url) in config.allowedDomains) handler.proceed() else handler.cancel()
        }

        /**
         * Uses the credentials saved for the host and realm; without them asks the user, when the
         * pop-up is allowed, and saves what is entered; otherwise cancels.
         */
        override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
            val database = WebViewDatabase.getInstance(context)
            val saved = database.getHttpAuthUsernamePassword(host, realm)
            if (saved != null && saved.size == 2 && saved[0] != null && saved[1] != null) {
                handler.proceed(saved[0], saved[1])
                return
            }
            if (!allowHttpAuthPopUpWindow) {
                handler.cancel()
                return
            }
            val userName = EditText(context).apply { hint = "User name" }
            val password = EditText(context).apply { hint = "Password" }
            val fields = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(userName)
                addView(password)
            }
            AlertDialog.Builder(context)
                .setTitle("$host: $realm")
                .setView(fields)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val user = userName.text.toString()
                    val pass = password.text.toString()
                    database.setHttpAuthUsernamePassword(host, realm, user, pass)
                    handler.proceed(user, pass)
                }
                .setNegativeButton(android.R.string.cancel) { _, _ -> handler.cancel() }
                .setOnCancelListener { handler.cancel() }
                .show()
        }
    }

    inner class ChromeClient : WebChromeClient() {
        var multipleWindowsEnabled = false

        /** Granted only for an origin whose host is on the permission-trust list. */
        override fun onPermissionRequest(request: PermissionRequest) {
            if (request.origin.host in whitelist.domains) request.grant(request.resources) else request.deny()
        }

        /**
         * With multiple windows on, the new window opens over this one until it closes itself;
         * with it off, the new window's URL loads in this view.
         */
        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
            val window = WebView(context)
            if (multipleWindowsEnabled) {
                window.settings.javaScriptEnabled = settings.javaScriptEnabled
                window.webViewClient = WebViewClient()
                window.webChromeClient = object : WebChromeClient() {
                    override fun onCloseWindow(closed: WebView) {
                        holder.frameLayout.removeView(closed)
                        closed.destroy()
                    }
                }
                holder.frameLayout.addView(window, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            } else {
                window.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(child: WebView, request: WebResourceRequest): Boolean {
                        loadUrl(request.url.toString())
                        return true
                    }
                }
            }
            (resultMsg.obj as WebViewTransport).webView = window
            resultMsg.sendToTarget()
            return true
        }
    }
}
