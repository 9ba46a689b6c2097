/*
 * Robolectric tests that drive BridgeDispatcher2 with the two built-in bridges and Probe handlers.
 * They check how queries pass along the handler list and which defaults an unanswered query gets.
 * They also check that every dispatch is echoed to each handler as a doAction call with the key
 * "blog". Each test first calls startPlugin, which clears the dispatcher's process-wide lists and
 * starts PluginActivity, so the built-in bridges always come before any Probe.
 */
package unnamed

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.TimeZone
import java.util.UUID

/** A handler and lifecycle listener: answers getString("mine") with its name, true to is-queries, notes every call. */
class Probe(private val name: String) : JsBridgeApi, ActivityLifecycleListener {
    /**
     * Every call a Probe receives, in order; the tests compare the whole list, so the format of
     * each note matters.
     */
    val calls = mutableListOf<String>()
    private fun note(s: String) { calls += s }
    override fun doAction(key: String?, reqid: Int, isInterest: Boolean, data: String?) = note("$key:$data")
    override fun isAction(key: String?, reqid: Int, data: String?): Boolean? = true.also { note("is:$key") }
    /**
     * Null for any key but "mine", which lets the dispatcher move on to the next handler; the note
     * is recorded in both cases.
     */
    override fun getString(key: String?, reqid: Int, data: String?) = name.takeIf { key == "mine" }.also { note("str:$key") }
    override fun setValue(key: String?, reqid: Int, critical: Boolean, strValue: String?, value: Any?) = note("set:$key")
    override fun onEvent(key: String?, reqid: Int, data: String?) = note("on:$key:$reqid")
    override fun onActivityStarted(activity: Activity) = note("started")
    override fun onActivityResumed(activity: Activity) = note("resumed")
    override fun onActivityPaused(activity: Activity) = note("paused")
    override fun onActivityStopped(activity: Activity) = note("stopped")
    override fun onActivityRestarted(activity: Activity) = note("restarted")
    override fun onActivityDestroyed(activity: Activity) = note("destroyed")
    override fun onActivityFocusChanged(activity: Activity, hasFocus: Boolean) = note("focus:$hasFocus")
}

@RunWith(RobolectricTestRunner::class)
class BridgeTest {
    /**
     * BridgeDispatcher2 is an object, so state left by one test survives into the next unless
     * startPlugin clears it.
     */
    private val d = BridgeDispatcher2
    private val app get() = RuntimeEnvironment.getApplication()
    private fun str(key: String, data: String = "") = d.getString(key, 0, data)

    @Test fun dispatchRules() {
        startPlugin()
        // These are registered after startPlugin, so both Probes sit behind ActivityJsBridge and
        // ActivityWebBridge.
        val (a, b) = listOf(Probe("a"), Probe("b")).onEach { d.registerHandler(it) }
        assertEquals("unnamed.webviewplugin", str("getAppIdentifier")) // built-in answers first
        assertEquals("a", str("mine")) // null moves on, first non-null wins
        val blogs = listOf("blog:[getString]:getAppIdentifier--0--=>unnamed.webviewplugin", "blog:[getString]:mine--0--=>a")
        // a sees the log line for getAppIdentifier without being asked, then its own query, then
        // the log line of its answer.
        assertEquals(listOf(blogs[0], "str:mine", blogs[1]), a.calls)
        assertEquals(blogs, b.calls) // b not asked, yet told
        // The web bridge answers false rather than null, so the query ends there and a's isAction,
        // which would say true, is never reached.
        assertFalse(d.dispatchIs("unknown", 0, "")) // ActivityWebBridge's false stops
        assertFalse(a.calls.any { it.startsWith("is:") })
        // Unanswered queries fall back to -1, "" and null.
        assertEquals(-1, d.getInt("unknown", 0, ""))
        assertEquals("", str("unknown"))
        assertNull(d.getObject("unknown", 0, ""))
        // For the int case, the log line carries the -1 followed by a fixed note.
        assertTrue("blog:[getInt]:unknown--0--=>-1, 该协议没有实现" in a.calls)
        // An action is logged first and then handed to the handlers; the null data reaches a as an
        // empty string, which gives "act:".
        d.dispatchDo("act", 3, true, null)
        assertEquals(listOf("blog:[do]:act--3--true--", "act:"), a.calls.takeLast(2))
        a.calls.clear()
        // An empty key is refused before any handler or log line is reached: the defaults come
        // back and a records nothing.
        assertEquals(-1, d.getInt("", 0, "")); assertEquals("", str("")); assertFalse(d.dispatchIs("", 0, ""))
        assertFalse(d.dispatchJump("", "", 0)); d.dispatchDo("", 0, false, ""); d.dispatchOn("", 0, "")
        assertEquals(emptyList<String>(), a.calls)
        // toString is JSON whose bridge object names the class and maps each short key to a
        // dispatcher method.
        val bridge = JSONObject(d.toString()).getJSONObject("bridge")
        assertEquals("unnamed.BridgeDispatcher2", bridge.getString("clazz"))
        mapOf("is" to "dispatchIs", "jump" to "dispatchJump", "do" to "dispatchDo", "on" to "dispatchOn", "set" to "dispatchSet",
            "getInt" to "getInt", "getString" to "getString", "getObject" to "getObject", "getDouble" to "getDouble")
            .forEach { (k, v) -> assertEquals(k, v, bridge.getString(k)) }
        val game = Probe("game")
        // Setting the key "game" with an object stores that object as the game handler. The set is
        // logged to a but not passed to a's setValue, and the game Probe itself hears nothing.
        d.dispatchSet("game", 0, false, "", game)
        assertSame(game, d.getGameHandler())
        assertTrue("blog:[set]:game--0--false----$game" in a.calls)
        assertFalse("set:game" in a.calls)
        assertEquals(emptyList<String>(), game.calls)
    }

    @Test fun lifecycleReachesListeners() {
        startPlugin()
        val probe = Probe("p").also { d.registerHandler(it) }
        // A second PluginActivity does not register the bridges again, because startPlugin's
        // activity already set bridgesRegistered, yet its lifecycle still reaches the probe.
        val c = Robolectric.buildActivity(PluginActivity::class.java).setup()
        probe.calls.clear()
        // After a stop, restart reaches listeners as restarted, then started, then resumed, which
        // is Android's order.
        c.pause().stop().restart().resume().windowFocusChanged(false).pause().stop().destroy()
        assertEquals(listOf("paused", "stopped", "restarted", "started", "resumed", "focus:false", "paused", "stopped", "destroyed"), probe.calls)
    }

    @Test fun deviceAndAppFacts() {
        startPlugin()
        // The operator "310260" makes getSimMCC answer "310".
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperator("310260")
        val locale = app.resources.configuration.locales[0]
        // Some bridge keys differ from DeviceInfo's method names (getSystemTimeZoneID, getSimMCC),
        // and every answer here arrives as a string, the version code included.
        val strings = mapOf("getSystemLanguage" to locale.language, "getSystemCountry" to locale.country,
            "getSystemVersion" to Build.VERSION.RELEASE, "getDeviceModelName" to Build.MODEL, "getDeviceBrand" to Build.BRAND,
            "getSystemTimeZoneID" to TimeZone.getDefault().id, "getSimMCC" to "310", "getNetworkType" to "MOBILE",
            "getProductName" to "WebView Plugin", "getAppIdentifier" to "unnamed.webviewplugin", "getAppVersion" to "1.0",
            "getAppVersionCode" to "1")
        strings.forEach { (k, v) -> assertEquals(k, v, str(k)) }
        val uid = str("getUniqueDeviceID")
        // The id is the Android id when Robolectric supplies one and the stored preference
        // otherwise; asking twice must give the same value.
        assertEquals(Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
            ?: app.getSharedPreferences("unique_id_prefs", Context.MODE_PRIVATE).getString("device_id", null), uid)
        assertEquals(uid, str("getUniqueDeviceID"))
        // The answer is either a dotted IPv4 address or the empty string, since the test machine
        // may have no usable interface.
        assertTrue(str("getDeviceIPAddress")!!.matches(Regex("(\\d+\\.){3}\\d+|")))
        val facts = mapOf("isVpnEnabled" to false, "isProxyEnabled" to false, "isSimuLator" to false,
            "isRootDevice" to (Build.TAGS?.contains("test-keys") == true), "isInstalledXposed" to false, "isNetworkAvailable" to true)
        facts.forEach { (k, v) -> assertEquals(k, v, d.dispatchIs(k, 0, "")) }
        // isInstalled reads the package name from data: this app is found, an unknown name is not.
        assertTrue(d.dispatchIs("isInstalled", 0, app.packageName))
        assertFalse(d.dispatchIs("isInstalled", 0, "no.such.app"))
        assertEquals(0, d.getInt("getHeightNotchScreen", 0, ""))
    }

    @Test fun actions() {
        startPlugin()
        val started = shadowOf(app)
        // Each jump must report true; the intent it started, if any, is then taken from the shadow
        // application.
        fun jump(key: String, data: String): Intent? { assertTrue(d.dispatchJump(key, data, 0)); return started.nextStartedActivity }
        fun check(i: Intent?, action: String, data: String) { assertEquals(action, i!!.action); assertEquals(Uri.parse(data), i.data) }
        check(jump("jumpUrl", "https://example.com/a"), Intent.ACTION_VIEW, "https://example.com/a")
        check(jump("jumpStore", "com.x"), Intent.ACTION_VIEW, "market://details?id=com.x")
        check(jump("jumpStoreScoring", "com.y"), Intent.ACTION_VIEW, "market://details?id=com.y")
        // The data "1" is not used as the package: the settings page opens for the app's own
        // package.
        check(jump("jumpAppSettings", "1"), Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:unnamed.webviewplugin")
        val mail = jump("jumpEmail", """{"email":"a@b.c","title":"T","content":"C"}""")
        check(mail, Intent.ACTION_SENDTO, "mailto:")
        assertArrayEquals(arrayOf("a@b.c"), mail!!.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("T", mail.getStringExtra(Intent.EXTRA_SUBJECT)); assertEquals("C", mail.getStringExtra(Intent.EXTRA_TEXT))
        // Malformed JSON still reports true but starts no activity.
        assertNull(jump("jumpEmail", "not json"))
        d.dispatchSet("copyTextToClipboard", 0, false, "copied", null)
        assertEquals("copied", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        // The same dispatch record, without the "blog:" prefix, also goes to the native log under
        // the tag BAPSDK.
        assertTrue(ShadowLog.getLogsForTag("BAPSDK").any { it.msg == "[jump]:jumpUrl--https://example.com/a--0=>true" })
    }

    @Test fun webBridgeClass() {
        startPlugin()
        assertEquals("unnamed.UnityWebViewBridge", str("web_zz"))
        // The returned name is a loadable class whose funIsWebViewSupported can be invoked with a
        // null receiver, so it is static.
        assertEquals(true, Class.forName(str("web_zz")!!).getMethod("funIsWebViewSupported").invoke(null))
    }

    @Test fun networkEvents() {
        val activity = startPlugin()
        val game = Probe("game")
        d.dispatchSet("game", 0, false, "", game)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // startPlugin leaves exactly one network callback registered; single() fails on any other
        // count.
        val callback = shadowOf(cm).networkCallbacks.single()
        callback.onAvailable(cm.activeNetwork!!)
        callback.onLost(cm.activeNetwork!!)
        // Reachability reaches the game handler as onEvent: reqid 1 when a network appears and 0
        // when it is lost.
        assertEquals(listOf("on:networkReachabilityChanged:1", "on:networkReachabilityChanged:0"), game.calls)
        d.onActivityDestroyed(activity) // as PluginActivity.onDestroy hands it on
        // Destroying the activity unregisters the callback.
        assertTrue(shadowOf(cm).networkCallbacks.isEmpty())
    }

    @Test fun advertisingId() {
        startPlugin()
        val end = System.currentTimeMillis() + 5000
        var id = str("getDeviceIDFA")
        // The advertising id arrives later than the first query, so "Unavailable" is polled every
        // 20 ms for up to five seconds.
        while (id == "Unavailable" && System.currentTimeMillis() < end) { Thread.sleep(20); id = str("getDeviceIDFA") }
        // The round trip through UUID.fromString checks that the id is a UUID in canonical form.
        assertEquals(id, UUID.fromString(id).toString())
        assertEquals(id, str("getDeviceIDFV"))
    }

    @Test fun configuration() {
        startPlugin()
        fun asset(name: String) = JSONObject(app.assets.open(name).bufferedReader().readText())
        // With empty data getLocalConfig returns the whole asset; with a key it returns that key's
        // value.
        assertEquals(asset("local_config.json").toString(), JSONObject(str("getLocalConfig")).toString())
        assertEquals("default", str("getLocalConfig", "channel"))
        assertEquals(asset("sdk_config.json").getJSONObject("test").toString(), str("getTestConfig"))
    }
}
