/*
 * Answers device, system and app queries by reading Android APIs on every call; nothing is cached
 * except the generated id kept in shared preferences. The network queries share one path:
 * connectivity fetches the ConnectivityManager, getNetworkStatus turns the active network into 0,
 * 1 or 2, and getNetworkType maps that code to a name. The deprecated NetworkInfo and
 * connection-type constants it relies on are why the whole object suppresses deprecation warnings.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Device, system and app facts, each read from the Android API when asked.
 */
@Suppress("DEPRECATION")
object DeviceInfo {
    /**
     * Language and country both come from the first locale of the current resource configuration,
     * not from Locale.getDefault().
     */
    fun getSystemLanguage(context: Context): String = locale(context).language

    fun getSystemCountry(context: Context): String = locale(context).country

    fun getSystemVersion(context: Context): String = Build.VERSION.RELEASE

    fun getDeviceModelName(context: Context): String = Build.MODEL

    fun getDeviceBrand(): String = Build.BRAND

    fun getSystemTimeZoneId(): String = TimeZone.getDefault().id

    /**
     * The mobile country code of the SIM's operator, or 0 without a SIM.
     */
    fun getSimMcc(context: Context): Int {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The first three digits of the operator code are the country code, so "310260" gives 310;
        // a null or non-numeric operator gives 0.
        return telephony.simOperator?.take(3)?.toIntOrNull() ?: 0
    }

    /**
     * "WIFI" over a local area network, "MOBILE" over a carrier's, "NONE" while not reachable.
     */
    fun getNetworkType(context: Context): String =
        when (getNetworkStatus(context)) {
            0 -> "NONE"
            1 -> "MOBILE"
            else -> "WIFI"
        }

    /**
     * The first IPv4 address of a network interface that is up and not the loopback, or "".
     */
    fun getDeviceIpAddress(context: Context): String {
        // If the system returns a null interface list, the search ends with an empty string.
        for (networkInterface in NetworkInterface.getNetworkInterfaces() ?: return "") {
            if (!networkInterface.isUp || networkInterface.isLoopback) continue
            for (address in networkInterface.inetAddresses) {
                // Interfaces are checked in the order the system lists them, and a null
                // hostAddress skips to the next address instead of ending the search.
                if (address is Inet4Address) return address.hostAddress ?: continue
            }
        }
        return ""
    }

    /**
     * The system's Android id; where it has none, an id made once for this install and kept.
     */
    fun getUniqueDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // A null Android id and an empty one both fall through to the stored id.
        if (!androidId.isNullOrEmpty()) return androidId
        val prefs = context.getSharedPreferences("unique_id_prefs", Context.MODE_PRIVATE)
        // On first use a random UUID is saved under device_id, so later calls return that same
        // value.
        return prefs.getString("device_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }
    }

    fun getProductName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    fun getAppIdentifier(context: Context): String = context.packageName

    fun getAppVersion(context: Context): String = packageInfo(context).versionName ?: ""

    /**
     * longVersionCode holds the full version code, including the high bits that the int
     * versionCode leaves out.
     */
    fun getAppVersionCode(context: Context): Long = packageInfo(context).longVersionCode

    fun isVpnEnabled(context: Context): Boolean = hasTransport(context, NetworkCapabilities.TRANSPORT_VPN)

    /**
     * A proxy counts as enabled if the JVM's http.proxyHost property is set or the connectivity
     * manager reports a default proxy.
     */
    fun isProxyEnabled(context: Context): Boolean =
        !System.getProperty("http.proxyHost").isNullOrEmpty() || connectivity(context).defaultProxy != null

    /**
     * Emulators are recognised only by these build-string patterns, and a match in any one field
     * is enough.
     */
    fun isSimulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" || Build.PRODUCT.contains("sdk")

    /**
     * Either a test-keys build tag or any one of the listed su or Superuser files marks the device
     * as rooted.
     */
    fun isRootDevice(): Boolean =
        Build.TAGS?.contains("test-keys") == true ||
            listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk").any { File(it).exists() }

    fun isInstalledXposed(context: Context): Boolean = XposedChecker.detectXposedVersion(context) != null

    /**
     * Reads the deprecated active NetworkInfo; when there is no active network, the result is
     * false.
     */
    fun isNetworkAvailable(context: Context): Boolean = connectivity(context).activeNetworkInfo?.isConnected == true

    /**
     * 0 when the network is not reachable, 1 over a carrier's data network, 2 over a local area
     * network (Wi-Fi or Ethernet).
     */
    fun getNetworkStatus(context: Context): Int {
        val info = connectivity(context).activeNetworkInfo
        return when {
            info == null || !info.isConnected -> 0
            // Ethernet gives 2 like Wi-Fi, so getNetworkType calls it "WIFI"; every other
            // connected type, mobile included, gives 1.
            info.type == ConnectivityManager.TYPE_WIFI || info.type == ConnectivityManager.TYPE_ETHERNET -> 2
            else -> 1
        }
    }

    private fun locale(context: Context): Locale = context.resources.configuration.locales[0]

    private fun connectivity(context: Context) =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun hasTransport(context: Context, transport: Int): Boolean {
        val connectivity = connectivity(context)
        // Without an active network, or when its capabilities can't be read, the transport counts
        // as absent.
        val network = connectivity.activeNetwork ?: return false
        return connectivity.getNetworkCapabilities(network)?.hasTransport(transport) == true
    }

    private fun packageInfo(context: Context) = context.packageManager.getPackageInfo(context.packageName, 0)
}
