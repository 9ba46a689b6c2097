package unnamed

import android.app.Activity
import org.json.JSONObject

/**
 * Apart from the overrides below, each call forwards to BridgeDispatcher with this bridge as the
 * first argument.
 */
class ActivityWebBridge(private val activity: Activity) : JsBridgeApi {

    override fun getInt(name: String?, id: Int, arg: String?): Int? {
        return BridgeDispatcher.getInt(this, name, id, arg)
    }

    /**
     * Events are ignored here and not forwarded.
     */
    override fun onEvent(key: String, id: Int, flag: Boolean, arg: String?) {
    }

    override fun bridgeClassName(name: String?, id: Int, arg: String?): String? {
        // Matched ignoring case and answered before the dispatcher is asked. A null name never
        // matches and falls through.
        if ("web_zz".equals(name, true)) return UnityWebViewBridge::class.java.name
        return BridgeDispatcher.bridgeClassName(this, name, id, arg)
    }

    override fun callWithArgs(name: String?, id: Int, flag: Boolean, arg: String?, args: Any?) {
        return BridgeDispatcher.callWithArgs(this, name, id, flag, arg, args)
    }

    override fun getValue(name: String?, id: Int, arg: String?): Any? {
        return BridgeDispatcher.getValue(this, name, id, arg)
    }

    override fun getFloat(name: String?, id: Int, arg: String?): Float? {
        return BridgeDispatcher.getFloat(this, name, id, arg)
    }

    override fun getDouble(name: String?, id: Int, arg: String?): Double? {
        return BridgeDispatcher.getDouble(this, name, id, arg)
    }

    /**
     * Answers false for every key without consulting BridgeDispatcher.
     */
    override fun getBoolean(key: String, id: Int, arg: String?): Boolean? {
        return false
    }

    override fun getLong(name: String?, id: Int, arg: String?): Long? {
        return BridgeDispatcher.getLong(this, name, id, arg)
    }

    override fun checkFlag(name: String?, arg: String?, id: Int): Boolean? {
        return BridgeDispatcher.checkFlag(this, name, arg, id)
    }

    override fun call(name: String?, id: Int, arg: String?) {
        return BridgeDispatcher.call(this, name, id, arg)
    }

    override fun handleJson(json: JSONObject?) {
        return BridgeDispatcher.handleJson(this, json)
    }
}
