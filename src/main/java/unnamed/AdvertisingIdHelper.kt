/*
 * Fetches the device's advertising ID on a background thread and stores it in private shared
 * preferences, so later reads return at once. fetchAdvertisingIdAsync hands the blocking client
 * call to a one-shot executor, fetchAdvertisingId saves the result through saveAdvertisingId, and
 * getSavedAdvertisingId reads the same file and key.
 */
package unnamed

import android.content.Context
import android.util.Log

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import java.util.concurrent.Executors

object AdvertisingIdHelper {

    /**
     * Fetch advertisingID to shared preferences
     */
    private fun fetchAdvertisingId(applicationContext: android.content.Context) {
        try {
            // Blocking call, so it runs on the executor thread rather than the caller's.
            val info = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
            val advertisingID = info.id
            saveAdvertisingId(applicationContext, advertisingID)

            Log.d("GAIDUtils", "success to connect to Advertising ID provider. id:$advertisingID")
        } catch (e: java.lang.Exception) {
            // Nothing is saved on failure, so reads keep returning any earlier value or the
            // placeholder.
            Log.e("GAIDUtils", "Failed to connect to Advertising ID provider.")
        }
    }

    fun saveAdvertisingId(context: android.content.Context, advertisingID: String?) {
        // A null ID leaves any previously stored value in place.
        if (advertisingID == null) {
            return;
        }
        context.getSharedPreferences("unique_id_prefs", android.content.Context.MODE_PRIVATE)
            .edit().putString("ga_id", advertisingID).apply()
    }

    /**
     * fetch advertisingID async and save it to shared preferences
     */
    fun fetchAdvertisingIdAsync(applicationContext: android.content.Context) {
        // Each call creates its own executor; shutdown lets the queued task finish while refusing
        // new ones, so the thread ends after one fetch.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            fetchAdvertisingId(applicationContext)
        }
        executor.shutdown()
    }

    /**
     * Get advertisingID from shared preferences
     */
    fun getSavedAdvertisingId(context: android.content.Context): String {
        // Returned when no ID is stored or the preference read throws.
        var result = "Unavailable"
        try {
            val prefs = context.getSharedPreferences("unique_id_prefs", android.content.Context.MODE_PRIVATE)
            result = prefs.getString("ga_id", null) ?: result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
