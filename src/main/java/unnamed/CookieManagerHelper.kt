package unnamed

import android.webkit.CookieManager

object CookieManagerHelper {
    /**
     * Removes every cookie of every site and writes the change to storage.
     */
    fun clearCookies() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }
}
