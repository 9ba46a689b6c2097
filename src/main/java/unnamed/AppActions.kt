/*
 * Turns the game's requests into Android intents or system calls. Every intent goes through start,
 * which adds FLAG_ACTIVITY_NEW_TASK so that a context that is not an activity can launch it. When
 * no app can handle the intent, start logs the failure instead of throwing.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log

/**
 * The app-side actions the game asks for: each starts an intent or reads the system.
 */
object AppActions {
    fun openUrl(context: Context, url: String) = start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * Opens the store page of a package.
     */
    fun openStore(context: Context, packageName: String) =
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))

    /**
     * The package: URI opens the details page of the given package; for example, com.x gives
     * package:com.x.
     */
    fun openAppSettings(context: Context, packageName: String) =
        start(context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))

    /**
     * ACTION_SENDTO with a bare mailto: URI offers only apps that handle email, and the recipient
     * goes in EXTRA_EMAIL as a one-element array.
     */
    fun sendEmail(context: Context, to: String, subject: String, body: String) =
        start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body))

    fun copyText(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    /**
     * The height in pixels of the display cutout at the top of the activity's window, 0 without one.
     */
    fun getNotchHeight(activity: Activity): Int =
        activity.window.decorView.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * becomes false; the info it returns is not used.
     */
    fun isInstalled(context: Context, packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    /**
     * Only ActivityNotFoundException is caught: the failure is logged under the tag AppActions and
     * the call returns normally.
     */
    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.e("AppActions", "No activity handles $intent")
        }
    }
}
