/*
 * Robolectric tests of UnityWebViewBridge's static calls against real ScreenHolder views in a
 * started PluginActivity. Results are read through shadows of the WebView and dialogs and through
 * the messages sent to the game. Each test starts from startPlugin, which resets the registry, the
 * message list and the shared browser settings. Animations finish only when the main looper is
 * idled past their duration, and received() idles it before reading.
 */
package unnamed

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import app.webview.ScreenHolder
import app.webview.WebLogger
import app.webview.WebViewRegistry
import com.unity3d.player.UnityPlayer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit
import unnamed.UnityWebViewBridge as B

@RunWith(RobolectricTestRunner::class)
class WebViewJobsTest {
    private lateinit var act: PluginActivity
    private val n = "v"

    @Before fun start() { act = startPlugin() }
    /**
     * WebLogger.instance outlives each test and pageTools raises its level to 90, so 80 is put
     * back afterwards.
     */
    @After fun restoreLogLevel() { WebLogger.instance.logLevel = 80 }

    /**
     * The defaults give a 300 × 400 frame at 10, 20 under the name v.
     */
    private fun open(name: String = n, x: Int = 10, y: Int = 20, w: Int = 300, h: Int = 400): ScreenHolder {
        B.funInit(name, x, y, w, h)
        return holder(name)
    }
    private fun content() = act.findViewById<ViewGroup>(android.R.id.content)
    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
    /**
     * Position is read from the frame's x and y, and size from its layout params.
     */
    private fun frame(h: ScreenHolder) = listOf(h.frameLayout.x.toInt(), h.frameLayout.y.toInt(), h.frameLayout.layoutParams.width, h.frameLayout.layoutParams.height)
    /** The game's messages as "view.Event" to (identifier, resultCode, data). */
    private fun events() = received().map { (k, v) -> JSONObject(v).let { k to Triple(it.getString("identifier"), it.getString("resultCode"), it.getString("data")) } }
    private fun argb(a: Int, r: Int, g: Int, b: Int) = Color.argb(a, r, g, b)

    @Test fun initAddsHiddenRegisteredFrame() {
        assertTrue(B.funIsWebViewSupported())
        B.funPrepare()
        val h = open("a", 12, 34, 560, 780)
        assertSame(content(), h.frameLayout.parent)
        assertSame(h, WebViewRegistry.containers["a"])
        // A new view starts invisible and appears only through a show call.
        assertEquals(View.INVISIBLE, h.frameLayout.visibility)
        assertEquals(listOf(12, 34, 560, 780), frame(h))
        B.funLoad("a", "https://a.test/")
        assertEquals("https://a.test/", B.funGetUrl("a"))
    }

    @Test fun loadCarriesHeadersAndPageCalls() {
        val h = open(); val s = shadowOf(h.webView)
        B.funSetHeaderField(n, "X-A", "1")
        B.funSetHeaderField(n, "X-B", "2")
        // A null value removes a header and an empty name is ignored, so only X-A reaches the
        // load.
        B.funSetHeaderField(n, "X-B", null)
        B.funSetHeaderField(n, "", "ignored")
        B.funLoad(n, "https://a.test/p")
        assertEquals("https://a.test/p", s.lastLoadedUrl)
        assertEquals(mapOf("X-A" to "1"), s.lastAdditionalHttpHeaders)
        assertEquals("https://a.test/p", B.funGetUrl(n))
        B.funLoadHTMLString(n, "<p>hi</p>", "https://b.test/")
        assertEquals("<p>hi</p>", s.lastLoadDataWithBaseURL.data)
        assertEquals("https://b.test/", s.lastLoadDataWithBaseURL.baseUrl)
        B.funReload(n); B.funReload(n)
        assertEquals(2, s.reloadInvocations)
        B.funStop(n)
        // Stopping does not change the last loaded URL.
        assertEquals("https://a.test/p", s.lastLoadedUrl)
    }

    @Test fun history() {
        val h = open(); val s = shadowOf(h.webView)
        s.pushEntryToHistory("https://a.test/1"); s.pushEntryToHistory("https://a.test/2")
        assertTrue(B.funCanGoBack(n)); assertFalse(B.funCanGoForward(n))
        B.funGoBack(n)
        assertEquals("https://a.test/1", B.funGetUrl(n))
        assertFalse(B.funCanGoBack(n)); assertTrue(B.funCanGoForward(n))
        B.funGoForward(n)
        assertEquals("https://a.test/2", B.funGetUrl(n))
        // Each navigation call reaches the WebView exactly once.
        assertEquals(1 to 1, s.goBackInvocations to s.goForwardInvocations)
    }

    @Test fun scriptsAnswerWithIdentifier() {
        val s = shadowOf(open().webView)
        B.funEvaluateJavaScript(n, "1+1", "e1")
        assertEquals("1+1", s.lastEvaluatedJavascript)
        // The JavaScript result becomes the data of the finish message, with resultCode 0 and the
        // caller's identifier.
        s.lastEvaluatedJavascriptCallback.onReceiveValue("2")
        B.funAddJavaScript(n, "var k=3", "a1")
        assertEquals("var k=3", s.lastEvaluatedJavascript)
        s.lastEvaluatedJavascriptCallback.onReceiveValue("null")
        assertEquals(listOf("v.EvalJavaScriptFinished" to Triple("e1", "0", "2"), "v.AddJavaScriptFinished" to Triple("a1", "0", "null")), events())
    }

    @Test fun globalSettingsReachOnlyLaterViews() {
        val before = open("old").webView.settings
        // These switches change the shared defaults, which a view reads only when it is made:
        // "new" gets them, while "old" keeps JavaScript on and the other two off.
        B.funSetJavaScriptEnabled(false)
        B.funSetAllowJavaScriptOpenWindow(true)
        B.funSetAllowUniversalAccessFromFileURLs(true)
        B.funSetWebContentsDebuggingEnabled(true)
        val after = open("new").webView.settings
        assertEquals(listOf(false, true, true), listOf(after.javaScriptEnabled, after.javaScriptCanOpenWindowsAutomatically, after.allowUniversalAccessFromFileURLs))
        assertEquals(listOf(true, false, false), listOf(before.javaScriptEnabled, before.javaScriptCanOpenWindowsAutomatically, before.allowUniversalAccessFromFileURLs))
    }

    @Test fun showAndHideTransitions() {
        val h = open(); val f = h.frameLayout
        // Hiding a view that is already hidden returns false and sends nothing.
        assertFalse(B.funHide(n, false, 0, 0f, "x")) // already hidden
        // A show with fade and edge 1 over 0.5 s makes the frame visible at once and animates it
        // in.
        assertTrue(B.funShow(n, true, 1, 0.5f, "s1"))
        assertEquals(View.VISIBLE, f.visibility)
        // While a transition runs, another show and a hide are both refused.
        assertFalse(B.funShow(n, true, 1, 0.5f, "s1")) // one is running
        assertFalse(B.funHide(n, true, 3, 0.5f, "h0"))
        assertTrue(UnityPlayer.messages.isEmpty()) // not before the animation has run
        // Idling 600 ms passes the 0.5 s animation, which then sends its finish message.
        idle(600)
        assertEquals(listOf("v.ShowTransitionFinished" to Triple("s1", "0", "")), events())
        assertFalse(B.funShow(n, false, 0, 0f, "x")) // already shown
        // The async variants return nothing; the frame stays visible until the 0.3 s hide has run.
        B.funHideAsync(n, true, 4, 0.3f, "h1")
        assertEquals(View.VISIBLE, f.visibility)
        idle(400)
        assertEquals(View.INVISIBLE, f.visibility)
        B.funShowAsync(n, false, 2, 0.2f, "s2")
        idle(300)
        // With no fade and edge 0 the hide happens at once, yet it still reports
        // HideTransitionFinished.
        assertTrue(B.funHide(n, false, 0, 0f, "h2")) // no fade, no edge: at once
        assertEquals(View.INVISIBLE, f.visibility)
        val (hide, show) = "v.HideTransitionFinished" to "v.ShowTransitionFinished"
        // The game's messages accumulate, so the first one, s1, is dropped here.
        assertEquals(listOf(hide to Triple("h1", "0", ""), show to Triple("s2", "0", ""), hide to Triple("h2", "0", "")), events().drop(1))
    }

    @Test fun frameAlphaScreenAndAnimateTo() {
        val h = open()
        B.funSetFrame(n, 1, 2, 30, 40)
        assertEquals(listOf(1, 2, 30, 40), frame(h))
        // setPosition keeps the size, and setSize keeps the position.
        B.funSetPosition(n, 7, 8)
        assertEquals(listOf(7, 8, 30, 40), frame(h))
        B.funSetSize(n, 50, 60)
        assertEquals(listOf(7, 8, 50, 60), frame(h))
        assertTrue(B.funAnimateTo(n, 100, 120, 200, 220, 0.3f, 0f, "m1"))
        // A second move is refused while the first one runs.
        assertFalse(B.funAnimateTo(n, 0, 0, 10, 10, 0.3f, 0f, "m2"))
        idle(500)
        assertEquals(listOf("v.AnimateToFinished" to Triple("m1", "0", "")), events())
        // After the animation the frame holds the target rectangle.
        assertEquals(listOf(100, 120, 200, 220), frame(h))
        B.funSetWebViewAlpha(n, 0.4f)
        assertEquals(0.4f, B.funGetWebViewAlpha(n), 0f)
        // The screen size is the content view's size.
        assertEquals(content().width.toFloat(), B.funScreenWidth(), 0f)
        assertEquals(content().height.toFloat(), B.funScreenHeight(), 0f)
        assertTrue(B.funScreenWidth() > 0 && B.funScreenHeight() > 0)
    }

    @Test fun keyboardAvoidanceForLaterViews() {
        val before = open("old")
        B.funSetEnableKeyboardAvoidance(true)
        // Keyboard avoidance, like the settings above, applies only to views made after it is
        // turned on.
        assertNotNull(open("new").windowResizeHelper)
        assertNull(before.windowResizeHelper)
    }

    @Test fun toolbar() {
        val h = open(); val t = h.toolbar; val s = shadowOf(h.webView)
        assertEquals(View.GONE, t.visibility)
        B.funSetShowEmbeddedToolbar(n, true)
        assertEquals(View.VISIBLE, t.visibility)
        B.funSetEmbeddedToolbarOnTop(n, false)
        // With the toolbar off the top, the WebView is the first child of the linear layout and
        // the toolbar the second.
        assertEquals(listOf(h.webView, t), (0..1).map { h.linearLayout.getChildAt(it) })
        B.funSetEmbeddedToolbarTitleText(n, "T")
        B.funSetEmbeddedToolbarTitleTextColor(n, 1f, 0.5f, 0.25f, 1f)
        B.funSetEmbeddedToolbarDoneButtonText(n, "Close")
        B.funSetEmbeddedToolbarGoBackButtonText(n, "<")
        B.funSetEmbeddedToolbarGoForwardButtonText(n, ">")
        B.funSetEmbeddedToolbarButtonTextColor(n, 0f, 1f, 0f, 0.5f)
        B.funSetEmbeddedToolbarBackgroundColor(n, 0.5f, 0f, 1f, 1f)
        assertEquals(listOf("<", ">", "T", "Close"), listOf(t.goBackButton, t.goForwardButton, t.titleTextView, t.doneButton).map { it.text.toString() })
        // Colour channels are given as floats from 0 to 1, scaled by 255 and truncated: 0.5 gives
        // 127 and 0.25 gives 63.
        assertEquals(argb(255, 255, 127, 63), t.titleTextView.currentTextColor)
        assertEquals(List(3) { argb(127, 0, 255, 0) }, listOf(t.goBackButton, t.goForwardButton, t.doneButton).map { it.currentTextColor })
        assertEquals(argb(255, 127, 0, 255), (t.background as ColorDrawable).color)
        B.funSetEmbeddedToolbarNavigationButtonsShow(n, false)
        // Hiding the navigation buttons leaves the done button shown.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(t.goBackButton, t.goForwardButton, t.doneButton).map { it.visibility })
        s.pushEntryToHistory("https://a.test/1"); s.pushEntryToHistory("https://a.test/2")
        t.goBackButton.performClick()
        assertEquals("https://a.test/1", h.webView.url)
        t.goForwardButton.performClick()
        assertEquals("https://a.test/2", h.webView.url)
        B.funShow(n, false, 0, 0f, "s")
        t.doneButton.performClick()
        assertEquals(View.INVISIBLE, h.frameLayout.visibility)
        // Done hides the view, sending HideTransitionFinished before WebViewDone.
        assertEquals(listOf("ShowTransitionFinished", "HideTransitionFinished", "WebViewDone"), events().map { it.first.substringAfter('.') })
    }

    @Test fun spinner() {
        val h = open()
        B.funSetSpinnerText(n, "Wait")
        B.funShowSpinner(n)
        val d = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(d.isShowing)
        assertEquals("Wait", shadowOf(d).message.toString())
        // The spinner is a dialog with the set text and starts out non-cancelable.
        assertFalse(shadowOf(d).isCancelable)
        B.funHideSpinner(n)
        assertFalse(d.isShowing)
        B.funSetAllowUserDismissSpinnerByGesture(n, true)
        B.funSetShowSpinnerWhileLoading(n, true)
        val client = shadowOf(h.webView).webViewClient
        // With show-while-loading on, page start shows the spinner, now cancelable, and page
        // finish dismisses it.
        client.onPageStarted(h.webView, "https://a.test/", null)
        assertTrue(d.isShowing)
        assertTrue(shadowOf(d).isCancelable)
        client.onPageFinished(h.webView, "https://a.test/")
        assertFalse(d.isShowing)
    }

    @Test fun cookies() {
        val u = "https://c.test/"
        B.funSetCookie(u, "a=1"); B.funSetCookie(u, "b=2"); B.funSetCookie(u, "t=YWI=")
        // A cookie's value is everything after the first '=', so a value containing '=' comes back
        // whole; an absent name gives "".
        assertEquals(listOf("1", "2", "YWI=", ""), listOf("a", "b", "t", "z").map { B.funGetCookie(u, it) })
        B.funRemoveCookie(u, "a")
        assertEquals(listOf("", "2"), listOf("a", "b").map { B.funGetCookie(u, it) })
        B.funSetCookie(u, "a=3")
        // funRemoveCookies drops every cookie of the URL, including the re-added a.
        B.funRemoveCookies(u)
        assertEquals(listOf("", ""), listOf("a", "b").map { B.funGetCookie(u, it) })
        B.funSetCookie(u, "c=4")
        B.funClearCookies()
        // funClearCookies leaves nothing for the URL, and funGetCookie then answers "".
        assertNull(CookieManager.getInstance().getCookie(u))
        assertEquals("", B.funGetCookie(u, "c"))
    }

    @Test fun pageTools() {
        val h = open(); val s = shadowOf(h.webView)
        B.funCleanCache(n)
        assertTrue(s.wasClearCacheCalled())
        B.funLoad(n, "https://a.test/")
        B.funPrint(n)
        // Snapshot paths are relative to the cache directory. The first write succeeds, while the
        // missing subdirectory fails with resultCode -1000 and no data; both results carry an
        // empty identifier.
        B.funCaptureSnapshot(n, "shot.png")
        B.funCaptureSnapshot(n, "missing/shot.png")
        val png = File(act.cacheDir, "shot.png")
        assertTrue(png.length() > 0)
        assertEquals(listOf(Triple("", "0", png.absolutePath), Triple("", "-1000", "")), events().map { it.second })
        B.funScrollTo(n, 30, 40, false)
        assertEquals(30 to 40, h.webView.scrollX to h.webView.scrollY)
        B.funScrollTo(n, 5, 90, true)
        // An animated scroll leaves the position unchanged until the looper runs past its
        // duration.
        assertEquals(30 to 40, h.webView.scrollX to h.webView.scrollY)
        idle(450)
        assertEquals(5 to 90, h.webView.scrollX to h.webView.scrollY)
        B.funSetLogLevel(90)
        assertEquals(90, WebLogger.instance.logLevel)
        B.funDestroy(n)
        // Destroy detaches the frame, removes its registry entry and destroys the WebView.
        assertNull(h.frameLayout.parent)
        assertFalse(WebViewRegistry.containers.containsKey(n))
        assertTrue(s.wasDestroyCalled())
    }

    @Test fun unknownNamesAreIgnoredWithDefaults() {
        val h = open()
        // Calls with an unregistered name change nothing and send no message.
        B.funLoad("nope", "https://x.test/")
        B.funSetFrame("nope", 1, 1, 1, 1)
        B.funShowAsync("nope", false, 0, 0f, "x")
        assertNull(shadowOf(h.webView).lastLoadedUrl)
        assertEquals(listOf(10, 20, 300, 400), frame(h))
        assertTrue(events().isEmpty())
        // Queries on an unregistered name return their defaults: "", false and an alpha of 1.
        assertEquals("", B.funGetUrl("nope"))
        // The same `?: default` when the caller is interrupted: it stops waiting at once.
        Thread.currentThread().interrupt()
        // An interrupted caller gets the same default at once.
        assertFalse(B.funCanGoBack("nope"))
        Thread.currentThread().interrupt()
        assertEquals(1f, B.funGetWebViewAlpha("nope"), 0f)
        // After each interrupted call, the interrupt flag is left clear.
        assertFalse(Thread.interrupted())
    }

    @Test fun alphaIsClamped() {
        open()
        B.funSetWebViewAlpha(n, 1.5f)
        // Alpha is clamped to the range 0 to 1.
        assertEquals(1f, B.funGetWebViewAlpha(n), 0f)
        B.funSetWebViewAlpha(n, -0.2f)
        assertEquals(0f, B.funGetWebViewAlpha(n), 0f)
    }
}
