/*
 * Exposes static entry points, callable from Java through @JvmStatic, that drive named web view
 * containers on Android's UI thread from Unity. Most methods wrap their arguments in an action
 * object and hand it to WebViewDispatcher. The dispatcher either posts the action to the
 * activity's UI thread and returns at once, or posts it and blocks the caller on a latch for up to
 * RUN_SYNC_WAIT_TIME_MS. Named actions find their container in WebViewRegistry.containers by name
 * and are dropped when no container has that name. Cookie methods, the log level setter and the
 * screen size getters skip the dispatcher and run on the calling thread.
 */
package unnamed

import android.view.View
import android.webkit.CookieManager
import app.webview.*
import com.unity3d.player.UnityPlayer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Functions that read web view state return a fallback when the container is missing or the wait
 * runs out: false, "" or 1.0f. Callers cannot tell that case from a real result equal to the
 * fallback.
 */
object UnityWebViewBridge {

        @JvmStatic
        fun funAddJavaScript(name: String, jsString: String, identifier: String) {
            // The action is posted, not run, so this returns before the script reaches the
            // container. If no container has this name, the script is dropped without notice.
            WebViewDispatcher.postNamedToUiThread(name, RunScript(jsString, identifier))
        }
        @JvmStatic
        fun funAddPermissionTrustDomain(name: String, domain: String) {
            WebViewDispatcher.postNamedToUiThread(name, AddPermissionTrustDomain(domain))
        }
        @JvmStatic
        fun funAddSslExceptionDomain(name: String, domain: String) {
            WebViewDispatcher.postNamedToUiThread(name, AddSslExceptionDomain(domain))
        }
        @JvmStatic
        fun funAddUrlScheme(name: String, scheme: String) {
            WebViewDispatcher.postNamedToUiThread(name, AddSchemeAction(scheme))
        }
        /**
         * Blocks the calling thread until the UI thread has run the animation action or five
         * seconds pass. A missing container or a timeout gives false.
         */
        @JvmStatic
        fun funAnimateTo(
            name: String,
            x: Int,
            y: Int,
            width: Int,
            height: Int,
            duration: Float,
            delay: Float,
            identifier: String,
        ): Boolean =
            WebViewDispatcher.runNamedSync(name, AnimateTranslate(x, y, width, height, duration, delay, identifier)) ?: false
        /**
         * Both history checks read back through runNamedSync, so an unknown name yields false
         * rather than an error.
         */
        @JvmStatic
        fun funCanGoBack(name: String): Boolean = WebViewDispatcher.runNamedSync(name, HasHistoryAction.INSTANCE) ?: false
        @JvmStatic
        fun funCanGoForward(name: String): Boolean = WebViewDispatcher.runNamedSync(name, CanGoForwardAction.INSTANCE) ?: false
        @JvmStatic
        fun funCaptureSnapshot(name: String, outputPath: String?) {
            WebViewDispatcher.postNamedToUiThread(name, CacheBitmapAction(outputPath))
        }
        @JvmStatic
        fun funCleanCache(name: String) {
            WebViewDispatcher.postNamedToUiThread(name, CleanCacheAction)
        }
        @JvmStatic
        fun funClearCookies() {
            // Runs directly on the calling thread. No container name is involved, so it does not
            // depend on funInit having run.
            CookieManagerHelper.clearCookies()
        }
        @JvmStatic
        fun funClearHttpAuthUsernamePassword(host: String, realm: String) {
            // Uses postToUiThread rather than the named form, so it runs whether or not any
            // container exists.
            WebViewDispatcher.postToUiThread(ClearHttpAuthAction(host, realm))
        }
        @JvmStatic
        fun funDestroy(name: String) {
            WebViewDispatcher.postNamedToUiThread(name, DestroyWebView)
        }
        @JvmStatic
        fun funEvaluateJavaScript(name: String, jsString: String, identifier: String) {
            WebViewDispatcher.postNamedToUiThread(name, EvaluateJavaScriptAction(jsString, identifier))
        }
        @JvmStatic
        fun funGetCookie(url: String, key: String): String {
            // getCookie gives the whole header text for url, or null when there is none. A null
            // header and a missing key both yield "", so an empty value cannot be told from an
            // absent cookie.
            val cookie = CookieManager.getInstance().getCookie(url)
            if (cookie == null) {
                return ""
            }
// Cookie header text is split on ";" and each entry on its first "=". For "a=1; b=2" and key "b"
// the result is "2". A value that itself contains "=" comes back whole. An entry without "=" is
// skipped.
val cookies = Regex(";").split(cookie, 0).toList()
for (pair in cookies) {
                val key_value: List<String> =
                    Regex("=").split(pair.trim(), 2)
                // The first cookie with a matching name wins
                if (key_value.size >= 2 && key_value[0] == key) {
                    return key_value[1]
                }
            }
            return ""
        }
        @JvmStatic
        fun funGetUrl(name: String): String = WebViewDispatcher.runNamedSync(name, GetUrlAction) ?: ""
        @JvmStatic
        fun funGetUserAgent(name: String): String = WebViewDispatcher.runNamedSync(name, GetUserAgentAction()) ?: ""
        /**
         * The fallback is 1.0f, fully opaque, rather than 0, so a missing container reads as not
         * faded.
         */
        @JvmStatic
        fun funGetWebViewAlpha(name: String): Float = WebViewDispatcher.runNamedSync(name, GetAlpha) ?: 1.0f
        @JvmStatic
        fun funGoBack(name: String) {
            WebViewDispatcher.postNamedToUiThread(name, GoBackAction)
        }
        @JvmStatic
        fun funGoForward(name: String) {
            WebViewDispatcher.postNamedToUiThread(name, GoForwardAction)
        }
        /**
         * Takes the same arguments as funHideAsync, but waits for the UI thread and returns the
         * action's Boolean. It returns false on a missing container or a timeout.
         */
        @JvmStatic
        fun funHide(
            name: String,
            fade: Boolean,
            edge: Int,
            duration: Float,
            identifier: String
        ): Boolean =
            WebViewDispatcher.runNamedSync(name, HideAction(fade, edge, duration, identifier)) ?: false
        /**
         * Returns as soon as the action is queued. The outcome of the hide is not reported back to
         * the caller here.
         */
        @JvmStatic
        fun funHideAsync(
            name: String,
            fade: Boolean,
            edge: Int,
            duration: Float,
            identifier: String
        ) {
            WebViewDispatcher.postNamedToUiThread(name, HideAsyncAction(fade, edge, duration, identifier))
        }
        @JvmStatic
        fun funHideSpinner(name: String) {
            WebViewDispatcher.postNamedToUiThread(name, HideSpinnerAction())
        }
        @JvmStatic
        fun funInit(name: String, x: Int, y: Int, width: Int, height: Int) {
            // Posted with postToUiThread, not the named form, because the container named here
            // does not have to exist yet. When this is called off the UI thread, named calls made
            // afterwards from the same thread queue behind this block.
            WebViewDispatcher.postToUiThread(CreateContainerAction(name, x, y, width, height))
        }
        /**
         * With no name lookup, false comes back only when the action yields null or the
         * five-second wait runs out.
         */
        @JvmStatic
        fun funIsWebViewSupported(): Boolean = WebViewDispatcher.runSync(WebViewAvailabilityAction()) ?: false
        @JvmStatic
        fun funLoad(name: String, url: String?) {
            WebViewDispatcher.postNamedToUiThread(name, LoadUrl(url))
        }
        @JvmStatic
        fun funLoadHTMLString(name: String, htmlString: String?, baseUrl: String?) {
            WebViewDispatcher.postNamedToUiThread(name, LoadHtmlAction(htmlString, baseUrl))
        }
        @JvmStatic
        fun funPrepare() {
            // The result is ignored. The call only blocks the caller until CheckWebViewAvailable
            // has run on the UI thread or five seconds have passed.
            WebViewDispatcher.runSync<Any>(CheckWebViewAvailable)
        }
        @JvmStatic
        fun funPrint(name: String) {
            WebViewDispatcher.postNamedToUiThread(name, PrintAction)
        }
        @JvmStatic
        fun funReload(name: String) {
            WebViewDispatcher.postNamedToUiThread(name, ReloadAction())
        }
        @JvmStatic
        fun funRemoveCookie(url: String, key: String) {
            val cookie_manager = CookieManager.getInstance()
            val cookie = cookie_manager.getCookie(url)
            if (cookie == null) {
                return
            }
val cookies = Regex(";").split(cookie, 0)
for (pair in cookies) {
                // Each entry is split on every "=" because limit 0 means no limit, so "t=a=b"
                // gives three parts; only the first part, the name, matters. An entry with no "="
                // has one part and is skipped. Every matching entry is overwritten, so a
                // duplicated name leads to repeated setCookie calls with the same text.
                val key_value: List<String> =
                    Regex("=").split(pair.trim(), 0)
                if (key_value.size >= 2) {
                    // Overwrites the cookie with an empty value
                    if (key == key_value[0]) {
                        cookie_manager.setCookie(url, key_value[0] + "=")
                    }
                }
            }
        }
        @JvmStatic
        fun funRemoveCookies(url: String) {
            val cookie_manager = CookieManager.getInstance()
            val cookie = cookie_manager.getCookie(url)
            if (cookie == null) {
                return
            }
// Every entry that has a name gets the same empty-value overwrite as in funRemoveCookie. For "a=1;
// b=2" it sets "a=" and then "b=" on url. Entries with no "=" are left as they are.
val cookies = Regex(";").split(cookie, 0)
for (pair in cookies) {
                val key_value: List<String> =
                    Regex("=").split(pair.trim(), 0)
                if (key_value.size >= 2) {
                    cookie_manager.setCookie(url, key_value[0] + "=")
                }
            }
        }
        @JvmStatic
        fun funRemovePermissionTrustDomain(name: String, domain: String) {
            WebViewDispatcher.postNamedToUiThread(name, RemovePermissionTrustDomain(domain))
        }
        @JvmStatic
        fun funRemoveSslExceptionDomain(name: String, domain: String) {
            WebViewDispatcher.postNamedToUiThread(name, RemoveSslExceptionDomain(domain))
        }
        @JvmStatic
        fun funRemoveUrlScheme(name: String, scheme: String) {
            WebViewDispatcher.postNamedToUiThread(name, RemoveSchemeAction(scheme))
        }
        @JvmStatic
        fun funScreenHeight(): Float = UnityPlayer.currentActivity.findViewById<View>(android.R.id.content).height.toFloat()
        @JvmStatic
        fun funScreenWidth(): Float = UnityPlayer.currentActivity.findViewById<View>(android.R.id.content).width.toFloat()
        @JvmStatic
        fun funScrollTo(name: String, x: Int, y: Int, animated: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, ScrollAnimAction(x, y, animated))
        }
        @JvmStatic
        fun funSetAcceptThirdPartyCookies(name: String, allow: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, SetThirdPartyCookies(allow))
        }
        @JvmStatic
        fun funSetAllowAutoPlay(allow: Boolean) {
            // This setting takes no container name and is posted with postToUiThread. The same
            // holds for the other global setters that have no name parameter.
            WebViewDispatcher.postToUiThread(SetAllowAutoPlay(allow))
        }
        @JvmStatic
        fun funSetAllowFileAccess(name: String, allow: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, SetFileAccessAction(allow))
        }
        @JvmStatic
        fun funSetAllowFileAccessFromFileURLs(name: String, flag: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, SetAllowFileAccessFromFileURLs(flag))
        }
        @JvmStatic
        fun funSetAllowHTTPAuthPopUpWindow(name: String, flag: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, SetHttpAuthPopupAction(flag))
        }
        @JvmStatic
        fun funSetAllowJavaScriptOpenWindow(allow: Boolean) {
            WebViewDispatcher.postToUiThread(SetAllowJavaScriptOpenWindow(allow))
        }
        @JvmStatic
        fun funSetAllowUniversalAccessFromFileURLs(allow: Boolean) {
            WebViewDispatcher.postToUiThread(SetAllowUniversalAccessFromFileURLs(allow))
        }
        @JvmStatic
        fun funSetAllowUserDismissSpinnerByGesture(name: String, allow: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, SetSpinnerDismissible(allow))
        }
        @JvmStatic
        fun funSetBackgroundColor(name: String, r: Float, g: Float, b: Float, a: Float) {
            WebViewDispatcher.postNamedToUiThread(name, SetBackgroundColorAction(r, g, b, a))
        }
        @JvmStatic
        fun funSetBouncesEnabled(name: String, enabled: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, SetOverScrollAction(enabled))
        }
        @JvmStatic
        fun funSetCalloutEnabled(name: String, flag: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, SetCalloutEnabled(flag))
        }
        @JvmStatic
        fun funSetCookie(url: String, cookie: String) {
            val cookie_manager = CookieManager.getInstance()
            cookie_manager.setCookie(url, cookie)
            // flush writes the cookie store to persistent storage right away, instead of leaving
            // the write to the manager's own timing.
            cookie_manager.flush()
        }
        @JvmStatic
        fun funSetDefaultFontSize(name: String, size: Int) {
            WebViewDispatcher.postNamedToUiThread(name, SetFontSize(size))
        }
        @JvmStatic
        fun funSetDownloadEventForContextMenuEnabled(name: String, flag: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, SetDownloadContextMenu(flag))
        }
        @JvmStatic
        fun funSetEmbeddedToolbarBackgroundColor(name: String, r: Float, g: Float, b: Float, a: Float) {
            WebViewDispatcher.postNamedToUiThread(name, SetToolbarColorAction(r, g, b, a))
        }
        @JvmStatic
        fun funSetEmbeddedToolbarButtonTextColor(name: String, r: Float, g: Float, b: Float, a: Float) {
            WebViewDispatcher.postNamedToUiThread(name, SetTextColorArgb(r, g, b, a))
        }
        @JvmStatic
        fun funSetEmbeddedToolbarDoneButtonText(name: String, text: String) {
            WebViewDispatcher.postNamedToUiThread(name, SetDoneButtonText(text))
        }
        @JvmStatic
        fun funSetEmbeddedToolbarGoBackButtonText(name: String, text: String) {
            WebViewDispatcher.postNamedToUiThread(name, SetGoBackButtonTextAction(text))
        }
        @JvmStatic
        fun funSetEmbeddedToolbarGoForwardButtonText(name: String, text: String) {
            WebViewDispatcher.postNamedToUiThread(name, SetGoForwardText(text))
        }
        @JvmStatic
        fun funSetEmbeddedToolbarNavigationButtonsShow(name: String, flag: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, SetNavigationButtonsAction(flag))
        }
        @JvmStatic
        fun funSetEmbeddedToolbarOnTop(name: String, flag: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, ReorderView(flag))
        }
        @JvmStatic
        fun funSetEmbeddedToolbarTitleText(name: String, text: String) {
            WebViewDispatcher.postNamedToUiThread(name, SetTitle(text))
        }
        @JvmStatic
        fun funSetEmbeddedToolbarTitleTextColor(name: String, r: Float, g: Float, b: Float, a: Float) {
            WebViewDispatcher.postNamedToUiThread(name, SetTitleColor(r, g, b, a))
        }
        @JvmStatic
        fun funSetEnableKeyboardAvoidance(flag: Boolean) {
            WebViewDispatcher.postToUiThread(SetKeyboardAvoidance(flag))
        }
        @JvmStatic
        fun funSetFrame(name: String, x: Int, y: Int, width: Int, height: Int) {
            WebViewDispatcher.postNamedToUiThread(name, ApplyBounds(x, y, width, height))
        }
        @JvmStatic
        fun funSetHeaderField(name: String, key: String, value: String?) {
            WebViewDispatcher.postNamedToUiThread(name, SetHeaderField(key, value))
        }
        @JvmStatic
        fun funSetHorizontalScrollBarEnabled(name: String, enabled: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, HorizontalScrollAction(enabled))
        }
        @JvmStatic
        fun funSetJavaScriptEnabled(allow: Boolean) {
            WebViewDispatcher.postToUiThread(SetJavaScriptEnabled(allow))
        }
        @JvmStatic
        fun funSetLoadWithOverviewMode(name: String, overviewMode: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, SetOverviewMode(overviewMode))
        }
        @JvmStatic
        fun funSetLogLevel(level: Int) {
            // Set straight on WebLogger.instance from the calling thread with no UI-thread hop. It
            // therefore takes effect before any actions already queued on the UI thread run.
            WebLogger.instance.logLevel = level
        }
        @JvmStatic
        fun funSetOpenLinksInExternalBrowser(name: String, allow: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, OpenLinksExternalAction(allow))
        }
        @JvmStatic
        fun funSetPosition(name: String, x: Int, y: Int) {
            WebViewDispatcher.postNamedToUiThread(name, SetPositionAction(x, y))
        }
        @JvmStatic
        fun funSetShowEmbeddedToolbar(name: String, visible: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, SetToolbarVisibleAction(visible))
        }
        @JvmStatic
        fun funSetShowSpinnerWhileLoading(name: String, allow: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, SetSpinnerWhileLoading(allow))
        }
        @JvmStatic
        fun funSetSize(name: String, width: Int, height: Int) {
            WebViewDispatcher.postNamedToUiThread(name, SetSizeAction(width, height))
        }
        @JvmStatic
        fun funSetSpinnerText(name: String, text: String) {
            WebViewDispatcher.postNamedToUiThread(name, SetSpinnerText(text))
        }
        @JvmStatic
        fun funSetSupportMultipleWindows(name: String, multiple: Boolean, supportMultiple: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, SetMultipleWindowsAction(supportMultiple))
        }
        @JvmStatic
        fun funSetTextZoom(name: String, zoom: Int) {
            WebViewDispatcher.postNamedToUiThread(name, SetTextZoomAction(zoom))
        }
        @JvmStatic
        fun funSetTransparencyClickingThroughEnabled(name: String, flag: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, SetClickThroughEnabled(flag))
        }
        @JvmStatic
        fun funSetUseWideViewPort(name: String, useWideViewPort: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, SetWideViewportAction(useWideViewPort))
        }
        @JvmStatic
        fun funSetUserAgent(name: String, userAgent: String) {
            WebViewDispatcher.postNamedToUiThread(name, SetUserAgentAction(userAgent))
        }
        @JvmStatic
        fun funSetUserInteractionEnabled(name: String, enabled: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, SetUserInteractionEnabled(enabled))
        }
        @JvmStatic
        fun funSetVerticalScrollBarEnabled(name: String, enabled: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, SetVerticalScrollBarEnabled(enabled))
        }
        @JvmStatic
        fun funSetWebContentsDebuggingEnabled(enabled: Boolean) {
            WebViewDispatcher.postToUiThread(WebDebugToggleAction(enabled))
        }
        @JvmStatic
        fun funSetWebViewAlpha(name: String, alpha: Float) {
            WebViewDispatcher.postNamedToUiThread(name, SetAlpha(alpha))
        }
        @JvmStatic
        fun funSetZoomEnabled(name: String, enabled: Boolean) {
            WebViewDispatcher.postNamedToUiThread(name, SetBuiltInZoomAction(enabled))
        }
        /**
         * Takes the same arguments as funShowAsync, but blocks for the action's Boolean, with
         * false on a missing container or a timeout.
         */
        @JvmStatic
        fun funShow(
            name: String,
            fade: Boolean,
            edge: Int,
            duration: Float,
            identifier: String
        ): Boolean =
            WebViewDispatcher.runNamedSync(name, ShowAction(fade, edge, duration, identifier)) ?: false
        @JvmStatic
        fun funShowAsync(
            name: String,
            fade: Boolean,
            edge: Int,
            duration: Float,
            identifier: String
        ) {
            // Returns once the action is queued, so a caller that needs to know the show has
            // finished must use funShow instead.
            WebViewDispatcher.postNamedToUiThread(name, ShowAsyncAction(fade, edge, duration, identifier))
        }
        @JvmStatic
        fun funShowSpinner(name: String) {
            WebViewDispatcher.postNamedToUiThread(name, ShowSpinnerAction)
        }
        @JvmStatic
        fun funStop(name: String) {
            WebViewDispatcher.postNamedToUiThread(name, StopLoading)
        }

/**
 * Moves work from the calling thread to the activity's UI thread. The post methods return at once.
 * The two sync methods add a CountDownLatch of one so the caller can wait for a value.
 */
object WebViewDispatcher {
        /**
         * The container is looked up when the block runs on the UI thread, not when it is posted,
         * so a container added by an earlier-queued block can be found. With no entry for the
         * name, the runner is not called and nothing is reported.
         */
        private fun runNamedRunner(name: String, runner: Function1<ScreenHolder, Any?>) {
            WebViewRegistry.containers[name]?.let {
                runner.invoke(it)
            }
        }

        // Runs the action on the UI thread and waits up to five seconds for its result
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> runNamedSync(name: String, runner: Function1<ScreenHolder, Any?>): T? {
            // A count of one is enough: whichever countDown comes first releases the caller. The
            // later call has no effect because the count never drops below zero.
            val countDownLatch = CountDownLatch(1)
            var result: T? = null
            // The callback runs on the UI thread only when a container with this name exists. The
            // block posted after it counts the latch down either way, so with no such container
            // the caller gets null at once.
            postNamedToUiThread(name, {
                // The cast is unchecked under type erasure. A runner that returns the wrong type
                // therefore fails only where the caller uses the value, such as the Boolean in
                // funCanGoBack.
                result = runner.invoke(it) as T?
                countDownLatch.countDown()
            })
            // runOnUiThread queues blocks in order, so this one runs after the named block above.
            // It cannot release the caller before the runner has had its turn.
            postToUiThread({ countDownLatch.countDown() })
            try {
                // await returns false on timeout and the method carries on anyway. result then
                // holds whatever the UI thread has written so far, normally null, which callers
                // turn into their fallback. When this is called on the UI thread itself,
                // runOnUiThread runs both blocks at once, so the latch is already open here.
                countDownLatch.await(RUN_SYNC_WAIT_TIME_MS, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                // An interrupt during the wait ends up here. It is logged, and the result as it
                // stands is returned.
                WebLogger.instance.log("Exception detected: ${e.message}")
            }
            return result
        }

        // Runs the block on the UI thread and waits up to five seconds for its result
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> runSync(block: Function0<Any?>): T? {
            // Uses the same latch scheme as runNamedSync, but with a single block, so only that
            // block or the timeout releases the caller. If this is called on the UI thread, the
            // block runs inside postToUiThread and the wait returns at once.
            val countDownLatch = CountDownLatch(1)
            var result: T? = null
            postToUiThread({
                result = block.invoke() as T?
                countDownLatch.countDown()
            })
            try {
                countDownLatch.await(RUN_SYNC_WAIT_TIME_MS, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                WebLogger.instance.log("Exception detected: ${e.message}")
            }
            return result
        }

        /**
         * Invokes the block and drops its return value, so postToUiThread accepts any Function0
         * that returns Any?.
         */
        private fun runUnit(runner: Function0<Any?>) {
            runner.invoke()
        }

        fun postToUiThread(block: Function0<Any?>) {
            // Activity.runOnUiThread runs the block immediately when called on the UI thread and
            // posts it otherwise. Blocks posted from one background thread therefore run in the
            // order they were posted.
            UnityPlayer.currentActivity.runOnUiThread { runUnit(block) }
        }

        fun postNamedToUiThread(name: String, runner: Function1<ScreenHolder, Any?>) {
            // Only the name and the runner are captured here. The registry lookup happens later,
            // inside runNamedRunner on the UI thread.
            UnityPlayer.currentActivity.runOnUiThread { runNamedRunner(name, runner) }
        }
    }

/**
 * How long runNamedSync and runSync wait for the UI thread.
 */
private const val RUN_SYNC_WAIT_TIME_MS: Long = 5000
}
