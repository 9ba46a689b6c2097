package unnamed

import org.json.JSONObject

/**
 * What BridgeDispatcher2 asks of each registered handler. A query answering null means "not
 * implemented here", so the next handler is asked; by default every query answers null and every
 * action does nothing (see [BridgeDispatcher]).
 */
interface JsBridgeApi {
    fun doAction(key: String?, reqid: Int, isInterest: Boolean, data: String?) =
        BridgeDispatcher.dispatchLog(this, key, reqid, isInterest, data)

    fun isAction(key: String?, reqid: Int, data: String?): Boolean? = BridgeDispatcher.dispatchBoolean(this, key, reqid, data)

    fun jump(key: String?, data: String?, reqid: Int): Boolean? = BridgeDispatcher.dispatchJump(this, key, data, reqid)

    fun onEvent(key: String?, reqid: Int, data: String?) = BridgeDispatcher.dispatchVoid(this, key, reqid, data)

    fun setValue(key: String?, reqid: Int, critical: Boolean, strValue: String?, value: Any?) =
        BridgeDispatcher.dispatchCopy(this, key, reqid, critical, strValue, value)

    fun getInt(key: String?, reqid: Int, data: String?): Int? = BridgeDispatcher.dispatchInt(this, key, reqid, data)

    fun getLong(key: String?, reqid: Int, data: String?): Long? = BridgeDispatcher.dispatchLong(this, key, reqid, data)

    fun getFloat(key: String?, reqid: Int, data: String?): Float? = BridgeDispatcher.dispatchFloat(this, key, reqid, data)

    fun getDouble(key: String?, reqid: Int, data: String?): Double? = BridgeDispatcher.dispatchDouble(this, key, reqid, data)

    fun getString(key: String?, reqid: Int, data: String?): String? = BridgeDispatcher.dispatchString(this, key, reqid, data)

    fun getObject(key: String?, reqid: Int, data: String?): Any? = BridgeDispatcher.dispatchObject(this, key, reqid, data)

    fun appendInfo(jo: JSONObject?) = BridgeDispatcher.dispatchJson(this, jo)
}
