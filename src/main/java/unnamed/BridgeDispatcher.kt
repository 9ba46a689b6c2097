package unnamed

import org.json.JSONObject

/**
 * The default behaviour of [JsBridgeApi], called with the bridge first: every query answers null
 * ("not implemented here") and every action does nothing.
 */
@Suppress("UNUSED_PARAMETER")
object BridgeDispatcher {
    fun dispatchLog(bridge: JsBridgeApi, key: String?, reqid: Int, isInterest: Boolean, data: String?) {}

    fun dispatchBoolean(bridge: JsBridgeApi, key: String?, reqid: Int, data: String?): Boolean? = null

    fun dispatchJump(bridge: JsBridgeApi, key: String?, data: String?, reqid: Int): Boolean? = null

    fun dispatchVoid(bridge: JsBridgeApi, key: String?, reqid: Int, data: String?) {}

    fun dispatchCopy(bridge: JsBridgeApi, key: String?, reqid: Int, critical: Boolean, strValue: String?, value: Any?) {}

    fun dispatchInt(bridge: JsBridgeApi, key: String?, reqid: Int, data: String?): Int? = null

    fun dispatchLong(bridge: JsBridgeApi, key: String?, reqid: Int, data: String?): Long? = null

    fun dispatchFloat(bridge: JsBridgeApi, key: String?, reqid: Int, data: String?): Float? = null

    fun dispatchDouble(bridge: JsBridgeApi, key: String?, reqid: Int, data: String?): Double? = null

    fun dispatchString(bridge: JsBridgeApi, key: String?, reqid: Int, data: String?): String? = null

    fun dispatchObject(bridge: JsBridgeApi, key: String?, reqid: Int, data: String?): Any? = null

    fun dispatchJson(bridge: JsBridgeApi, jo: JSONObject?) {}
}
