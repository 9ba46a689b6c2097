/*
 * Stand-in for Google Play services' advertising id (an ad service, not served here): the id is
 * made once for the device and kept in the app's preferences.
 */
package com.google.android.gms.ads.identifier

import android.content.Context
import java.util.UUID

class AdvertisingIdClient {
    class Info(val id: String?)

    companion object {
        @JvmStatic
        fun getAdvertisingIdInfo(context: Context): Info {
            val prefs = context.getSharedPreferences("advertising_id_stub", Context.MODE_PRIVATE)
            val id = prefs.getString("id", null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString("id", it).commit() }
            return Info(id)
        }
    }
}
