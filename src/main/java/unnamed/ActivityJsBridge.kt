/*
 * Routes string-keyed requests from a JavaScript side to Android device and app helpers, matching
 * each name case-insensitively and falling back to the JsBridgeApi default for any name it does
 * not handle. Construction registers a NetworkMonitor, starts a background advertising-ID fetch,
 * and loads SdkConfig before caching the log flag. The monitor is unregistered when the owning
 * activity's destroy callback arrives. Advertising-ID queries read what the background fetch
 * saved, so a query answered before the save completes gets the helper's placeholder instead.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log

import org.json.JSONObject

/**
 * Implementation of [JsBridgeApi] for an Android [Activity] host.
 *
 * Handles device and app actions directly and leaves everything else
 * to [JsBridgeApi]'s defaults.
 */
@Suppress("unused", "DEPRECATION")
class ActivityJsBridge(private val activity: Activity) : JsBridgeApi, ActivityLifecycleListener {

    /** Single shared [NetworkMonitor] for this bridge. */
    private val networkMonitor: NetworkMonitor =
        NetworkMonitor(activity).also { it.register() }

    /**
     * Passed to most helper calls; the notch-height query is the one that receives the activity
     * itself.
     */
    private val appContext: Context = activity.applicationContext

    /** Cached log flag — avoids re-reading SdkConfig on every blog call. */
    private val logEnabled: Boolean

    /**
     * Property initializers run in declaration order, so the network monitor is already registered
     * when this block starts.
     */
    init {
        // Fire-and-forget: the constructor does not wait, so the saved ID may still be missing
        // when the first getDeviceIDFA or getDeviceIDFV query arrives.
        AdvertisingIdHelper.fetchAdvertisingIdAsync(appContext)
        // Load SdkConfig before reading the log flag
        SdkConfig.initialize(appContext)
        // Read once here, so later changes to SdkConfig's "log" flag do not affect blog output for
        // this bridge.
        logEnabled = SdkConfig.isEnabled("log")
    }

    /** The monitor is released when this bridge's activity is destroyed. */
    override fun onActivityDestroyed(activity: Activity) {
        // Compared by reference, so destroy events for any other activity leave the monitor
        // registered.
        if (activity === this.activity) {
            networkMonitor.unregister()
        }
    }

    // ─── Listener implementations ────────────────────────────────────────────

    override fun jump(actionName: String?, param: String?, reqid: Int): Boolean? {
        // A null actionName matches no key and falls to the default, because String?.equals with
        // ignoreCase is true for null only when the other side is null. Each handled key returns
        // true even when param is null or empty and nothing is opened, e.g. "JUMPURL" with ""
        // yields true with no URL opened.
        return when {
            actionName.equals("jumpUrl", ignoreCase = true) -> {
                if (!param.isNullOrEmpty()) {
                    AppActions.openUrl(appContext, param)
                }
                true
            }
            actionName.equals("jumpStore", ignoreCase = true) -> {
                if (!param.isNullOrEmpty()) {
                    AppActions.openStore(appContext, param)
                }
                true
            }
            // Goes through the same openStore call as jumpStore.
            actionName.equals("jumpStoreScoring", ignoreCase = true) -> {
                if (!param.isNullOrEmpty()) {
                    AppActions.openStore(appContext, param)
                }
                true
            }
            // Device / APP Actions
            actionName.equals("jumpAppSettings", ignoreCase = true) -> {
                if (!param.isNullOrEmpty()) {
                    // The param only gates the call; the package name passed on comes from the
                    // application context, not from param.
                    AppActions.openAppSettings(appContext, appContext.getPackageName())
                }
                true
            }
            // Email / Content
            actionName.equals("jumpEmail", ignoreCase = true) -> {
                if (!param.isNullOrEmpty()) {
                    try {
                        // Expects a JSON object with "email", "title" and "content"; getString
                        // throws if any is missing, e.g. {"email":"a@b"} alone, so no email is
                        // sent, yet the branch still returns true.
                        val json = JSONObject(param)
                        val to = json.getString("email")
                        val subject = json.getString("title")
                        val body = json.getString("content")
                        AppActions.sendEmail(appContext, to, subject, body)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                true
            }

            // Remaining keys get the default answer
            else -> super.jump(actionName, param, reqid)
        }
    }

    override fun setValue(
        actionName: String?,
        reqid: Int,
        flag: Boolean,
        text: String?,
        value: Any?
    ) {
        // Copy-to-clipboard
        if (actionName.equals("copyTextToClipboard", ignoreCase = true) && !text.isNullOrEmpty()) {
            // Copying happens only for non-empty text; the default handling below runs in every
            // case.
            AppActions.copyText(appContext, text)
        }
        // Always handed on to the default as well
        super.setValue(actionName, reqid, flag, text, value)
    }

    override fun getInt(name: String?, intParam: Int, strParam: String?): Int? {
        // getHeightNotchScreen is the only int query handled here.
        return when {
            // Notch / punch-hole screen height
            name.equals("getHeightNotchScreen", ignoreCase = true) -> AppActions.getNotchHeight(activity)
            // Other int queries get the default answer
            else -> super.getInt(name, intParam, strParam)
        }
    }

    override fun getString(key: String?, intParam: Int, strParam: String?): String? {
        // Every branch must yield a String, so numeric results such as the SIM MCC and the app
        // version code are converted with toString.
        return when {
            key.equals("getSystemLanguage", ignoreCase = true) -> DeviceInfo.getSystemLanguage(appContext)
            key.equals("getSystemCountry", ignoreCase = true) -> DeviceInfo.getSystemCountry(appContext)
            key.equals("getSystemVersion", ignoreCase = true) -> DeviceInfo.getSystemVersion(appContext)
            key.equals("getDeviceModelName", ignoreCase = true) -> DeviceInfo.getDeviceModelName(appContext)
            key.equals("getDeviceBrand", ignoreCase = true) -> DeviceInfo.getDeviceBrand()
            key.equals("getSystemTimeZoneID", ignoreCase = true) -> DeviceInfo.getSystemTimeZoneId()
            key.equals("getSimMCC", ignoreCase = true) -> DeviceInfo.getSimMcc(appContext).toString()
            key.equals("getNetworkType", ignoreCase = true) -> DeviceInfo.getNetworkType(appContext)
            key.equals("getDeviceIPAddress", ignoreCase = true) -> DeviceInfo.getDeviceIpAddress(appContext)
            key.equals("getUniqueDeviceID", ignoreCase = true) -> DeviceInfo.getUniqueDeviceId(appContext)
            // Returns the ID saved in preferences, or "Unavailable" if none has been stored yet.
            key.equals("getDeviceIDFA", ignoreCase = true) -> AdvertisingIdHelper.getSavedAdvertisingId(
                appContext
            )

            // Reads the same saved advertising ID as getDeviceIDFA.
            key.equals("getDeviceIDFV", ignoreCase = true) -> AdvertisingIdHelper.getSavedAdvertisingId(
                appContext
            )

            key.equals("getProductName", ignoreCase = true) -> DeviceInfo.getProductName(appContext)
            key.equals("getAppIdentifier", ignoreCase = true) -> DeviceInfo.getAppIdentifier(appContext)
            key.equals("getAppVersion", ignoreCase = true) -> DeviceInfo.getAppVersion(appContext)
            key.equals("getAppVersionCode", ignoreCase = true) -> DeviceInfo.getAppVersionCode(appContext)
                .toString()
            // A null or empty strParam returns the whole local config as a string; otherwise only
            // the value for that key is converted to a string.
            key.equals("getLocalConfig", ignoreCase = true) -> {
                if (strParam.isNullOrEmpty()) {
                    LocalConfig.getAll(appContext).toString()
                } else {
                    LocalConfig.getValue(appContext, strParam).toString()
                }
            }
            key.equals("getTestConfig", ignoreCase = true) -> SdkConfig.getTestConfig()
            else -> super.getString(key, intParam, strParam)
        }
    }

    override fun isAction(key: String?, intParam: Int, strParam: String?): Boolean? {
        return when {
            key.equals("isVpnEnabled", ignoreCase = true) -> DeviceInfo.isVpnEnabled(appContext)
            key.equals("isProxyEnabled", ignoreCase = true) -> DeviceInfo.isProxyEnabled(appContext)
            key.equals("isSimuLator", ignoreCase = true) -> DeviceInfo.isSimulator()
            key.equals("isRootDevice", ignoreCase = true) -> DeviceInfo.isRootDevice()
            key.equals("isInstalledXposed", ignoreCase = true) -> DeviceInfo.isInstalledXposed(appContext)
            key.equals("isNetworkAvailable", ignoreCase = true) -> DeviceInfo.isNetworkAvailable(appContext)
            // Matches only when strParam names a package; isInstalled with a null or empty
            // strParam goes to the default.
            key.equals("isInstalled", ignoreCase = true) && !strParam.isNullOrEmpty() -> AppActions.isInstalled(
                appContext,
                strParam
            )

            else -> super.isAction(key, intParam, strParam)
        }
    }

    /**
     * blog prints only when the cached flag is on and logText is non-null; the default doAction
     * runs for every action, including blog.
     */
    override fun doAction(actionName: String?, intParam: Int, flag: Boolean, logText: String?) {
        // Native log output (controlled by the "log" config flag)
        if (actionName.equals("blog", ignoreCase = true) && logEnabled) {
            logText?.let { Log.d("BAPSDK", it) }
        }
        super.doAction(actionName, intParam, flag, logText)
    }

    /**
     * This and the following overrides only delegate to the JsBridgeApi defaults and add no
     * handling.
     */
    override fun getLong(name: String?, intParam: Int, strParam: String?): Long? {
        return super.getLong(name, intParam, strParam)
    }

    override fun getObject(name: String?, reqid: Int, param: String?): Any? {
        return super.getObject(name, reqid, param)
    }

    override fun getFloat(name: String?, intParam: Int, strParam: String?): Float? {
        return super.getFloat(name, intParam, strParam)
    }

    override fun onEvent(
        actionName: String?,
        intParam: Int,
        strParam: String?
    ) {
        super.onEvent(actionName, intParam, strParam)
    }

    override fun appendInfo(jsonBody: JSONObject?) {
        super.appendInfo(jsonBody)
    }

    override fun getDouble(name: String?, intParam: Int, strParam: String?): Double? {
        return super.getDouble(name, intParam, strParam)
    }
}
