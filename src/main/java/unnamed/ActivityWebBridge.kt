package unnamed

import android.app.Activity
import org.json.JSONObject

/**
 * Apart from the answers below, each call gets [JsBridgeApi]'s default.
 */
class ActivityWebBridge(private val activity: Activity) : JsBridgeApi {

    override fun getInt(name: String?, id: Int, arg: String?): Int? {
        return super.getInt(name, id, arg)
    }

    /**
     * Events are ignored here and not forwarded.
     */
    override fun doAction(key: String?, id: Int, flag: Boolean, arg: String?) {
    }

    override fun getString(name: String?, id: Int, arg: String?): String? {
        // Matched ignoring case and answered before the default. A null name never
        // matches and falls through.
        if ("web_zz".equals(name, true)) return UnityWebViewBridge::class.java.name
        return super.getString(name, id, arg)
    }

    override fun setValue(name: String?, id: Int, flag: Boolean, arg: String?, value: Any?) {
        super.setValue(name, id, flag, arg, value)
    }

    override fun getObject(name: String?, id: Int, arg: String?): Any? {
        return super.getObject(name, id, arg)
    }

    override fun getFloat(name: String?, id: Int, arg: String?): Float? {
        return super.getFloat(name, id, arg)
    }

    override fun getDouble(name: String?, id: Int, arg: String?): Double? {
        return super.getDouble(name, id, arg)
    }

    /**
     * Answers false for every key instead of the default.
     */
    override fun isAction(key: String?, id: Int, arg: String?): Boolean? {
        return false
    }

    override fun getLong(name: String?, id: Int, arg: String?): Long? {
        return super.getLong(name, id, arg)
    }

    override fun jump(name: String?, arg: String?, id: Int): Boolean? {
        return super.jump(name, arg, id)
    }

    override fun onEvent(name: String?, id: Int, arg: String?) {
        super.onEvent(name, id, arg)
    }

    override fun appendInfo(json: JSONObject?) {
        super.appendInfo(json)
    }
}
