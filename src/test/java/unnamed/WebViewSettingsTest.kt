/*
 * Tests that each per-view setting sent through the bridge changes the WebView on view "v" or how
 * its clients answer callbacks. Each test starts the plugin activity and creates view "v" before
 * anything else. It then calls the WebView's client and chrome-client callbacks directly with
 * hand-built requests, handlers and messages, and records what they did in a local string or list.
 * Messages to the game are read back through received() and emptied with clearMessages(). Every
 * setting is applied before the callback it should change.
 */
package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.*
import android.widget.EditText
import com.unity3d.player.UnityPlayer
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCookieManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView
import unnamed.UnityWebViewBridge as B

@RunWith(RobolectricTestRunner::class)
class WebViewSettingsTest {
    private lateinit var activity: PluginActivity
    /**
     * A getter that runs holder("v") on every access, so h and wv always give whatever is
     * registered for "v" at that moment.
     */
    private val h get() = holder("v")
    private val wv get() = h.webView

    @Before
    fun setUp() {
        activity = startPlugin()
        // Runs before each test, so every test gets a new activity and a view named "v" at 0,0
        // sized 200 by 200.
        B.funInit("v", 0, 0, 200, 200)
    }

    /**
     * Only the URL varies: every request is a main-frame GET with a gesture, no redirect and no
     * headers.
     */
    private fun req(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Returns the client's answer: true means the view took the URL and the WebView will not load
     * it, and false lets the WebView load it. The default view can be swapped for a popup window.
     */
    private fun navigate(url: String, v: WebView = wv) = shadowOf(v).webViewClient.shouldOverrideUrlLoading(v, req(url))
    /**
     * The message list lives in UnityPlayer's companion object, so messages from earlier steps
     * stay in it until it is cleared.
     */
    private fun clearMessages() = UnityPlayer.messages.clear()
    /**
     * Each message's text is JSON, and its "data" field holds the URL that is checked.
     */
    private fun data(json: String) = JSONObject(json).getString("data")
    /**
     * A touch at 0,0 with zero down and event times and no meta state.
     */
    private fun touch(action: Int) = MotionEvent.obtain(0L, 0L, action, 0f, 0f, 0)
    // Robolectric's WebView.performLongClick goes to a stand-in provider that never reaches the
    // listener; a real long press does, so the listener is called as Android would.
    private fun longPress() = shadowOf(wv).onLongClickListener.onLongClick(wv)
    /**
     * Red with alpha 255, so every pixel of this 1 by 1 page reads as opaque.
     */
    private fun opaquePage() = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    /**
     * Gives "none" if the client calls neither handler method, otherwise the name of the one it
     * called. The error is SSL_UNTRUSTED with no certificate.
     */
    private fun ssl(url: String): String {
        var r = "none"
        val handler = object : SslErrorHandler() {
            override fun proceed() { r = "proceed" }
            override fun cancel() { r = "cancel" }
        }
        shadowOf(wv).webViewClient.onReceivedSslError(wv, handler, SslError(SslError.SSL_UNTRUSTED, null as SslCertificate?, url))
        return r
    }

    /**
     * Only video capture is requested, so a grant reads "grant " followed by that single resource
     * name.
     */
    private fun permission(origin: String): String {
        var r = "none"
        shadowOf(wv).webChromeClient.onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse(origin)
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<String>) { r = "grant " + resources.joinToString() }
            override fun deny() { r = "deny" }
        })
        return r
    }

    /**
     * Gets one entry per answer, either "user:password" or "cancel". It stays empty while a dialog
     * waits for a button, which is why the tests read it after idling the looper.
     */
    private fun auth(): MutableList<String> {
        val r = mutableListOf<String>()
        shadowOf(wv).webViewClient.onReceivedHttpAuthRequest(wv, object : HttpAuthHandler() {
            override fun proceed(user: String?, password: String?) { r += "$user:$password" }
            override fun cancel() { r += "cancel" }
        }, "h.com", "realm")
        return r
    }

    /**
     * The transport rides in a message aimed at the main looper. The window is requested as a user
     * gesture and not a dialog, and the client must accept it before transport.webView is read.
     */
    private fun newWindow(): WebView {
        val transport = wv.WebViewTransport()
        val msg = Message.obtain(Handler(Looper.getMainLooper())).apply { obj = transport }
        assertTrue(shadowOf(wv).webChromeClient.onCreateWindow(wv, false, true, msg))
        return transport.webView
    }

    @Test
    fun sslExceptionDomainsProceedOnlyForListedHosts() {
        B.funAddSslExceptionDomain("v", "a.com")
        assertEquals("proceed", ssl("https://a.com/x"))
        // b.com is not listed, so its certificate error is cancelled. Removing a.com brings it
        // back to cancel.
        assertEquals("cancel", ssl("https://b.com/x"))
        B.funRemoveSslExceptionDomain("v", "a.com")
        assertEquals("cancel", ssl("https://a.com/x"))
    }

    @Test
    fun permissionTrustDomainsGrantOnlyForListedOrigins() {
        B.funAddPermissionTrustDomain("v", "a.com")
        assertEquals("grant " + PermissionRequest.RESOURCE_VIDEO_CAPTURE, permission("https://a.com"))
        assertEquals("deny", permission("https://b.com"))
        B.funRemovePermissionTrustDomain("v", "a.com")
        assertEquals("deny", permission("https://a.com"))
    }

    @Test
    fun listedUrlSchemesGoToTheGame() {
        B.funAddUrlScheme("v", "game")
        assertTrue(navigate("game://buy?id=1"))
        // Exactly one message is expected, named "v.MessageReceived" and carrying the whole URL.
        assertEquals(listOf("v.MessageReceived" to "game://buy?id=1"), received().map { it.first to data(it.second) })
        clearMessages()
        B.funRemoveUrlScheme("v", "game")
        // Once the scheme is removed, the URL is no longer taken and nothing is sent to the game.
        assertFalse(navigate("game://buy?id=1"))
        assertTrue(received().isEmpty())
    }

    @Test
    fun plainSettingsReachTheView() {
        val thirdParty = mutableMapOf<WebView, Boolean>()
        // Puts a cookie manager into the static field by reflection. It records the third-party
        // setting for each view in a map, and false is the answer for views never set.
        ShadowCookieManager::class.java.getDeclaredField("cookieManager").apply { isAccessible = true }
            .set(null, object : RoboCookieManager() { // Robolectric's own one ignores this setting
                override fun setAcceptThirdPartyCookies(v: WebView, accept: Boolean) { thirdParty[v] = accept }
                override fun acceptThirdPartyCookies(v: WebView) = thirdParty[v] ?: false
            })
        B.funSetZoomEnabled("v", true)
        B.funSetTextZoom("v", 150)
        B.funSetDefaultFontSize("v", 21)
        B.funSetUserAgent("v", "Agent/1")
        B.funSetAllowFileAccess("v", false)
        B.funSetAllowFileAccessFromFileURLs("v", true)
        B.funSetUseWideViewPort("v", true)
        B.funSetLoadWithOverviewMode("v", true)
        B.funSetHorizontalScrollBarEnabled("v", false)
        B.funSetVerticalScrollBarEnabled("v", false)
        // Each channel is scaled to 0 to 255. The expected green of 127 shows that 0.5 times 255,
        // which is 127.5, ends up as 127.
        B.funSetBackgroundColor("v", 1f, 0.5f, 0f, 1f)
        B.funSetAcceptThirdPartyCookies("v", true)
        // Bounces off is expected to give OVER_SCROLL_NEVER, and turning it back on gives
        // OVER_SCROLL_ALWAYS.
        B.funSetBouncesEnabled("v", false)
        val s = wv.settings
        assertTrue(s.builtInZoomControls)
        assertEquals(150, s.textZoom)
        assertEquals(21, s.defaultFontSize)
        assertEquals("Agent/1", s.userAgentString)
        assertEquals("Agent/1", B.funGetUserAgent("v"))
        assertFalse(s.allowFileAccess)
        assertTrue(s.allowFileAccessFromFileURLs)
        assertTrue(s.useWideViewPort)
        assertTrue(s.loadWithOverviewMode)
        assertFalse(wv.isHorizontalScrollBarEnabled)
        assertFalse(wv.isVerticalScrollBarEnabled)
        assertEquals(Color.argb(255, 255, 127, 0), shadowOf(wv).backgroundColor)
        assertTrue(CookieManager.getInstance().acceptThirdPartyCookies(wv))
        assertEquals(View.OVER_SCROLL_NEVER, wv.overScrollMode)
        B.funSetBouncesEnabled("v", true)
        assertEquals(View.OVER_SCROLL_ALWAYS, wv.overScrollMode)
    }

    @Test
    fun externalBrowserOpensHttpLinksOnlyWhenOn() {
        B.funSetOpenLinksInExternalBrowser("v", true)
        assertTrue(navigate("https://x.com/p"))
        // The link is expected to leave as an ACTION_VIEW intent whose data is the same URL.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://x.com/p"), intent.data)
        B.funSetOpenLinksInExternalBrowser("v", false)
        assertFalse(navigate("https://x.com/p"))
        // nextStartedActivity takes each intent off the queue, so null here means the second
        // navigation started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun httpAuthAsksTheUserOnlyWhenAllowed() {
        // Clears credentials saved for the host and realm that auth() uses, so they cannot affect
        // these requests.
        B.funClearHttpAuthUsernamePassword("h.com", "realm")
        B.funSetAllowHTTPAuthPopUpWindow("v", true)
        val result = auth()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // The dialog's view holds the user name field first and the password field second.
        val fields = shadowOf(dialog).view as ViewGroup
        (fields.getChildAt(0) as EditText).setText("user")
        (fields.getChildAt(1) as EditText).setText("secret")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The handler is answered only once work posted to the main looper has run.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("user:secret"), result)

        val cancelled = auth()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("cancel"), cancelled)

        // With the pop-up off, the request is cancelled at once. The latest dialog stays the same
        // one, which proves no new dialog opened.
        B.funSetAllowHTTPAuthPopUpWindow("v", false)
        val latest = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(listOf("cancel"), auth())
        assertSame(latest, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun calloutOffSwallowsTheLongPress() {
        B.funSetDownloadEventForContextMenuEnabled("v", true)
        // Download events are on and the hit is a link, yet with callout off the long press is
        // consumed and nothing is sent.
        shadowOf(wv).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://x.com/f"))
        B.funSetCalloutEnabled("v", false)
        assertTrue(longPress())
        assertTrue(received().isEmpty())
    }

    @Test
    fun contextMenuDownloadEventOnlyWhenOn() {
        // An image hit with download events on is expected to send one ContextMenuDownload message
        // carrying the image URL.
        shadowOf(wv).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "https://x.com/i.png"))
        B.funSetDownloadEventForContextMenuEnabled("v", true)
        assertTrue(longPress())
        assertEquals(listOf("v.ContextMenuDownload" to "https://x.com/i.png"), received().map { it.first to data(it.second) })
        clearMessages()
        B.funSetDownloadEventForContextMenuEnabled("v", false)
        longPress()
        assertTrue(received().isEmpty())
    }

    @Test
    fun multipleWindowsOpenOverTheViewUntilClosed() {
        // With the second flag true, a new window is placed as a child of the frame over the view.
        B.funSetSupportMultipleWindows("v", true, true)
        assertTrue(wv.settings.supportMultipleWindows())
        val child = newWindow()
        assertSame(h.frameLayout, child.parent)
        // Closing the window takes it out of the frame, which is left with its one earlier child.
        shadowOf(child).webChromeClient.onCloseWindow(child)
        assertNull(child.parent)
        assertEquals(1, h.frameLayout.childCount)
    }

    @Test
    fun singleWindowLoadsTheNewWindowsUrlInTheView() {
        // With the second flag false, the new window is not attached, and its navigation is loaded
        // in the main view instead.
        B.funSetSupportMultipleWindows("v", true, false)
        val child = newWindow()
        assertNull(child.parent)
        assertTrue(navigate("https://x.com/popup", child))
        assertEquals("https://x.com/popup", shadowOf(wv).lastLoadedUrl)
    }

    @Test
    fun clickThroughPassesTouchesOnTransparentPixelsOnly() {
        B.funSetTransparencyClickingThroughEnabled("v", true)
        // With click-through on, a down event is intercepted so that the pixel check can run.
        assertTrue(h.frameLayout.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN)))
        // Robolectric's web view has no size and draws nothing: its picture is one transparent pixel.
        assertTrue(h.isPassThrough(touch(MotionEvent.ACTION_DOWN)))
        // Moves use the snapshot taken at the down event, so replacing it with an opaque page
        // makes the move stay with the page.
        h.frameLayout.pageSnapshot = opaquePage() // as if the page had been drawn opaque at touch start
        assertFalse(h.isPassThrough(touch(MotionEvent.ACTION_MOVE)))
        B.funSetTransparencyClickingThroughEnabled("v", false)
        // With click-through off, the frame no longer intercepts.
        assertFalse(h.frameLayout.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN)))

        // With click-through on and the toolbar shown on top, a tap on Done still reaches the toolbar.
        B.funShow("v", false, 0, 0f, "s")
        B.funSetShowEmbeddedToolbar("v", true)
        B.funSetEmbeddedToolbarOnTop("v", true)
        B.funSetTransparencyClickingThroughEnabled("v", true)
        // Lets the work posted by show and the toolbar settings run, so the toolbar is laid out
        // before its position is read.
        ShadowLooper.idleMainLooper()
        val done = h.toolbar.doneButton
        // Turns the centre of Done into frame coordinates by adding the toolbar's offset, the
        // button's offset and half the button's size.
        val x = h.toolbar.left + done.left + done.width / 2f
        val y = h.toolbar.top + done.top + done.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            h.frameLayout.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, y, 0))
        }
        // The tap is expected to reach the toolbar, send WebViewDone and hide the frame.
        assertEquals("v.WebViewDone", received().last().first)
        assertEquals(View.INVISIBLE, h.frameLayout.visibility)
    }

    @Test
    fun userInteractionOffPassesEveryTouch() {
        // With interaction off, even an opaque page intercepts every touch and passes it through.
        B.funSetUserInteractionEnabled("v", false)
        h.frameLayout.pageSnapshot = opaquePage()
        assertTrue(h.shouldIntercept(touch(MotionEvent.ACTION_MOVE)))
        assertTrue(h.isPassThrough(touch(MotionEvent.ACTION_MOVE)))
    }

    @Test
    fun autoplayAppliesToViewsCreatedAfterwards() {
        // Autoplay is set globally and only affects views made later, so "v", made in setUp, still
        // needs a gesture.
        B.funSetAllowAutoPlay(true)
        B.funInit("w", 0, 0, 200, 200)
        assertFalse(holder("w").webView.settings.mediaPlaybackRequiresUserGesture)
        assertTrue(wv.settings.mediaPlaybackRequiresUserGesture)
    }

    @Test
    fun loadingHtmlDropsThePageSnapshot() {
        // Checking a down event stores a snapshot, and loading HTML is expected to drop it.
        h.isPassThrough(touch(MotionEvent.ACTION_DOWN))
        assertNotNull(h.frameLayout.pageSnapshot)
        B.funLoadHTMLString("v", "<p>hi</p>", null)
        assertNull(h.frameLayout.pageSnapshot)
    }

}
