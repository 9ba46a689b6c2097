package unnamed

import org.json.JSONObject

/**
 * What BridgeDispatcher2 asks of each registered handler. A query answering null means "not
 * implemented here", so the next handler is asked; by default every query answers null and every
 * action does nothing.
 */
interface JsBridgeApi {
    fun doAction(key: String?, reqid: Int, isInterest: Boolean, data: String?) {}

    fun isAction(key: String?, reqid: Int, data: String?): Boolean? = null

    fun jump(key: String?, data: String?, reqid: Int): Boolean? = null

    fun onEvent(key: String?, reqid: Int, data: String?) {}

    fun setValue(key: String?, reqid: Int, critical: Boolean, strValue: String?, value: Any?) {}

    fun getInt(key: String?, reqid: Int, data: String?): Int? = null

    fun getLong(key: String?, reqid: Int, data: String?): Long? = null

    fun getFloat(key: String?, reqid: Int, data: String?): Float? = null

    fun getDouble(key: String?, reqid: Int, data: String?): Double? = null

    fun getString(key: String?, reqid: Int, data: String?): String? = null

    fun getObject(key: String?, reqid: Int, data: String?): Any? = null

    fun appendInfo(jo: JSONObject?) {}
}
