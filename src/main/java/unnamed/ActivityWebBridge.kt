package unnamed

import android.app.Activity
import org.json.JSONObject

/**
 * Apart from the overrides below, each call forwards to BridgeDispatcher with this bridge as the
 * first argument.
 */
class ActivityWebBridge(private val activity: Activity) : JsBridgeApi {

    override fun getInt(name: String?, id: Int, arg: String?): Int? {
        return BridgeDispatcher.dispatchInt(this, name, id, arg)
    }

    /**
     * Events are ignored here and not forwarded.
     */
    override fun doAction(key: String?, id: Int, flag: Boolean, arg: String?) {
    }

    override fun getString(name: String?, id: Int, arg: String?): String? {
        // Matched ignoring case and answered before the dispatcher is asked. A null name never
        // matches and falls through.
        if ("web_zz".equals(name, true)) return UnityWebViewBridge::class.java.name
        return BridgeDispatcher.dispatchString(this, name, id, arg)
    }

    override fun setValue(name: String?, id: Int, flag: Boolean, arg: String?, args: Any?) {
        return BridgeDispatcher.dispatchCopy(this, name, id, flag, arg, args)
    }

    override fun getObject(name: String?, id: Int, arg: String?): Any? {
        return BridgeDispatcher.dispatchObject(this, name, id, arg)
    }

    override fun getFloat(name: String?, id: Int, arg: String?): Float? {
        return BridgeDispatcher.dispatchFloat(this, name, id, arg)
    }

    override fun getDouble(name: String?, id: Int, arg: String?): Double? {
        return BridgeDispatcher.dispatchDouble(this, name, id, arg)
    }

    /**
     * Answers false for every key without consulting BridgeDispatcher.
     */
    override fun isAction(key: String?, id: Int, arg: String?): Boolean? {
        return false
    }

    override fun getLong(name: String?, id: Int, arg: String?): Long? {
        return BridgeDispatcher.dispatchLong(this, name, id, arg)
    }

    override fun jump(name: String?, arg: String?, id: Int): Boolean? {
        return BridgeDispatcher.dispatchJump(this, name, arg, id)
    }

    override fun onEvent(name: String?, id: Int, arg: String?) {
        return BridgeDispatcher.dispatchVoid(this, name, id, arg)
    }

    override fun appendInfo(json: JSONObject?) {
        return BridgeDispatcher.dispatchJson(this, json)
    }
}
