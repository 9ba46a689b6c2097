package app.webview

import android.util.Log

/**
 * Writes messages to the Android error log under the given tag while the level allows it.
 */
class WebLogger(@JvmField val tag: String, @JvmField var logLevel: Int) {
    /**
     * Logs only while the level is at most 80; the default instance uses 80, so it logs.
     */
    fun log(message: String) {
        if (80 >= logLevel) {
            Log.e(tag, message)
        }
    }

    companion object {
        @JvmField
        val instance = WebLogger("WebView", 80)

        /**
         * Returns the same shared instance as the field.
         */
        fun getInstance() : WebLogger {
            return instance
        }
    }
}
