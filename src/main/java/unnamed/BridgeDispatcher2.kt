/*
 * Singleton hub that sends string-keyed bridge calls to registered JsBridgeApi handlers and passes
 * activity lifecycle callbacks on to registered listeners. The do, on and set calls go to every
 * handler in registration order. The query calls (is, jump and the typed getters) stop at the
 * first handler that returns non-null, and otherwise fall back to a default such as false, -1 or
 * an empty string. Each call also sends a text trace of itself to all handlers as a "blog" action.
 * Every method but getObject returns at once on an empty key. A set with key "game" and a
 * JsBridgeApi value stores that handler for later reads instead of forwarding it.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import java.lang.reflect.Modifier
import org.json.JSONObject

@SuppressLint("StaticFieldLeak")
object BridgeDispatcher2 : ActivityLifecycleListener {

    /**
     * Registration order sets priority: for query calls an earlier handler that answers hides
     * every later one.
     */
    private val handlers = arrayListOf<JsBridgeApi>()
    private val listeners = arrayListOf<ActivityLifecycleListener>()

    // key 为空时 dispatchIs 总是返回 false，下面的调用不会执行
    init {
        if (dispatchIs("", 0, "")) {
            dispatchOn("", 0, "")
            dispatchDo("", 0, false, "")
            dispatchJump("", "", 0)
            getInt("", 0, "")
            getString("", 0, "")
            getLong("", 0, "")
            getFloat("", 0, "")
            getDouble("", 0, "")
            getObject("", 0, "")
            dispatchSet("", 0, false, "", null)
        }
    }

    //把调用日志以 "blog" 动作转发给所有处理器
    private fun broadcastLog(msg: String) {
        // Handlers receive the trace through their ordinary doAction with key "blog", reqid 0 and
        // isInterest false, so each handler must recognise that key itself.
        for (handler in handlers) {
            handler.doAction("blog", 0, false, msg)
        }
    }

    /**
     * An object that implements both interfaces lands in both lists, and one that implements
     * neither is dropped without notice; nothing checks for duplicates, so registering twice means
     * two calls per dispatch.
     */
    fun registerHandler(handlerOrListener: Any) {
        if (handlerOrListener is JsBridgeApi) {
            handlers.add(handlerOrListener)
        }
        if (handlerOrListener is ActivityLifecycleListener) {
            listeners.add(handlerOrListener)
        }
    }

    /**
     * Set only by dispatchSet with key "game"; while it is null, toString returns the JSON
     * description.
     */
    private var gameHandler: JsBridgeApi? = null

    fun getGameHandler(): JsBridgeApi? {
        return gameHandler
    }

    /**
     * A null data becomes "", and the trace goes out before the handlers run; no result is
     * collected.
     */
    fun dispatchDo(key: String, reqid: Int, isInterest: Boolean, data: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        val realData = data ?: ""

        broadcastLog("[do]:${key}--${reqid}--${isInterest}--${realData}")
        for (handler in handlers) {
            handler.doAction(key, reqid, isInterest, realData)
        }
    }


    /**
     * Example: handler A returns null, B returns true, C is never asked, result true; if no
     * handler answers, the result is false and the trace adds a note that the protocol is not
     * implemented.
     */
    fun dispatchIs(key: String, reqid: Int, data: String?): Boolean {
        if (TextUtils.isEmpty(key)) {
            return false
        }
        val realData = data ?: ""

        var value = false//默认返回值
        var success = false //是否找到了 协议实现的 标记位
        for (handler in handlers) {
            var result = handler.isAction(key, reqid, realData)
            if (result != null) {
                value = result
                success = true
                break
            }
        }
        broadcastLog("[is]:${key}--${reqid}--${realData}=>${value}${if (!success) ", 该协议没有实现" else ""}")
        return value
    }


    /**
     * 跳转动作外部可以调用的接口定义
     */
    fun dispatchJump(key: String, data: String?, reqid: Int): Boolean {
        if (TextUtils.isEmpty(key)) {
            return false
        }
        val realData = data ?: ""

        var value = false //默认返回值
        var success = false //是否找到了 协议实现的 标记位
        for (handler in handlers) {
            var result = handler.jump(key, realData, reqid)
            if (result != null) {
                value = result
                success = true
                break
            }
        }
        broadcastLog("[jump]:${key}--${realData}--${reqid}=>${value}${if (!success) ", 该协议没有实现" else ""}")
        return value
    }

    /**
     * 事件注册
     */
    fun dispatchOn(key: String, reqid: Int, data: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        val realData = data ?: ""

        broadcastLog("[on]:${key}--${realData}")
        for (handler in handlers) {
            handler.onEvent(key, reqid, realData)
        }
    }

    /**
     * 某些参数设置给需要的场景使用
     */
    fun dispatchSet(key: String, reqid: Int, critical: Boolean, strValue: String, value: Any?) {
        if (TextUtils.isEmpty(key)) {
            return
        }

        broadcastLog("[set]:${key}--${reqid}--${critical}--${strValue}--${if (value == null) "" else value}")
        // The key test ignores case, so "GAME" also matches; the trace has already gone out at
        // this point. A "game" key whose value is not a JsBridgeApi is forwarded to the handlers
        // like any other key.
        if ("game".equals(key, true) && value is JsBridgeApi) {
            gameHandler = value
            return
        }
        for (handler in handlers) {
            handler.setValue(key, reqid, critical, strValue, value)
        }
    }

    /**
     * The result is -1.0 both for an empty key and when no handler answers, so a real answer of
     * -1.0 looks the same to the caller; the same holds for getFloat, getInt and getLong.
     */
    fun getDouble(key: String, reqid: Int, data: String?): Double {
        if (TextUtils.isEmpty(key)) {
            return -1.0
        }
        val realData = data ?: ""

        var value = -1.0 //默认值
        var success = false
        for (handler in handlers) {
            var result = handler.getDouble(key, reqid, realData)
            if (result != null) {
                value = result
                success = true
                break
            }
        }
        broadcastLog("[getDouble]:${key}--${reqid}--${realData}=>${value}${if (!success) ", 该协议没有实现" else ""}")
        return value
    }

    fun getFloat(key: String, reqid: Int, data: String?): Float {
        if (TextUtils.isEmpty(key)) {
            return -1f
        }
        val realData = data ?: ""

        var value = -1f         //默认值
        var success = false
        for (handler in handlers) {
            var result = handler.getFloat(key, reqid, realData)
            if (result != null) {
                value = result
                success = true
                break
            }
        }
        broadcastLog("[getFloat]:${key}--${reqid}--${realData}=>${value}${if (!success) ", 该协议没有实现" else ""}")
        return value
    }


    fun getInt(key: String, reqid: Int, data: String?): Int {
        if (TextUtils.isEmpty(key)) {
            return -1
        }
        val realData = data ?: ""

        var value = -1          //默认值
        var success = false
        for (handler in handlers) {
            var result = handler.getInt(key, reqid, realData)
            if (result != null) {
                value = result
                success = true
                break
            }
        }

        broadcastLog("[getInt]:${key}--${reqid}--${realData}=>${value}${if (!success) ", 该协议没有实现" else ""}")
        return value
    }

    fun getLong(key: String, reqid: Int, data: String?): Long {
        if (TextUtils.isEmpty(key)) {
            return -1
        }
        val realData = data ?: ""

        var value = -1L //默认值
        var success = false
        for (handler in handlers) {
            var result = handler.getLong(key, reqid, realData)
            if (result != null) {
                value = result
                success = true
                break
            }
        }

        broadcastLog("[getLong]:${key}--${reqid}--${realData}=>${value}${if (!success) ", 该协议没有实现" else ""}")
        return value
    }

    /**
     * Never returns null: an empty key, no handlers and no answer all give "".
     */
    fun getString(key: String, reqid: Int, data: String?): String? {
        if (TextUtils.isEmpty(key)) {
            return ""
        }
        val realData = data ?: ""

        var value:String? = "" //默认值
        var success = false
        for (handler in handlers) {
            // value takes each handler's raw result, so after an unanswered loop it holds the last
            // null, which the reset below replaces.
            value = handler.getString(key, reqid, realData)
            if (value != null) {
                success = true
                break
            }
        }
        if (!success) {
            value = ""
        }
        broadcastLog("[getString]:${key}--${reqid}--${realData}=>${value}${if (!success) ", 该协议没有实现" else ""}")
        return value
    }

    /**
     * Unlike the other methods there is no empty-key check, so an empty key still reaches the
     * handlers and is traced; the result is null when none answers.
     */
    fun getObject(key: String, reqid: Int, data: String?): Any? {
        val realData = data ?: ""

        var value: Any? = null              //默认值
        var success = false
        for (handler in handlers) {
            var result = handler.getObject(key, reqid, realData)
            if (result != null) {
                value = result
                success = true
                break
            }
        }
        broadcastLog("[getObject]:${key}--${reqid}--${realData}=>${if (value == null) "" else value}${if (!success) ", 该协议没有实现" else ""}")
        return value
    }

    // 按返回值和参数类型把本类可调用的方法名写入 "bridge" 节点
    private fun addBridgeMethods(jo: JSONObject) {
        val bridgeMap = JSONObject()
        bridgeMap.put("clazz", BridgeDispatcher2::class.java.name)
        // Kotlin exposes an object's singleton through a public static INSTANCE field, which is
        // how the "instance" entry gets its field name.
        for (f in BridgeDispatcher2::class.java.fields) {
            if (f.type.name == BridgeDispatcher2::class.java.name) {
                if (Modifier.isStatic(f.modifiers)) {
                    bridgeMap.put("instance", f.name)
                }
            }
        }
        // getMethods also lists inherited public methods; JSONObject.put replaces an existing key,
        // so when several methods fall in one category, only the last one listed is kept.
        for (meth in BridgeDispatcher2::class.java.methods) {
            val retTypeName = meth.returnType.name
            var ptypelen = meth.genericParameterTypes.size
            var takesActivity =
                !(meth.genericParameterTypes.size == 0) && meth.genericParameterTypes[0] == Activity::class.java
            var category: String
            // Order matters: return types are tested first, so for example getString (String with
            // three parameters) lands in getString, while toString (String, no parameters) matches
            // nothing.
            when {
                retTypeName.endsWith("double", true) -> {
                    category = "getDouble"
                }
                retTypeName.endsWith("float", true) -> {
                    category = "getFloat"
                }
                retTypeName.endsWith("long", true) -> {
                    category = "getLong"
                }
                retTypeName.endsWith("int", true) -> {
                    category = "getInt"
                }
                retTypeName.endsWith("string", true) && ptypelen == 3 -> {
                    category = "getString"
                }
                retTypeName.endsWith("object", true) -> {
                    category = "getObject"
                }
                // Int::class.java is the primitive int class, so the second parameter separates
                // dispatchJump (String) from dispatchIs (int).
                retTypeName.endsWith("boolean", true) && ptypelen == 3 && meth.genericParameterTypes[1] == String::class.java -> {
                    category = "jump"
                }
                retTypeName.endsWith("boolean", true) && ptypelen == 3 && meth.genericParameterTypes[1] == Int::class.java -> {
                    category = "is"
                }
                // The rest are told apart by parameter count alone: 3 for dispatchOn, 4 for
                // dispatchDo and 5 for dispatchSet, each with an int second parameter.
                ptypelen == 3 && meth.genericParameterTypes[1] == Int::class.java -> {
                    category = "on"
                }
                ptypelen == 4 && meth.genericParameterTypes[1] == Int::class.java -> {
                    category = "do"
                }
                ptypelen == 5 && meth.genericParameterTypes[1] == Int::class.java -> {
                    category = "set"
                }
                else -> {
                    category = ""
                }
            }
            // This filter skips methods whose first parameter is an Activity (the lifecycle
            // overrides) and Object's equals, toString and hashCode; the category computed above
            // is then thrown away.
            if (takesActivity || "equals" == meth.name || "toString" == meth.name || "hashCode" == meth.name) {
                continue
            }

            if (!TextUtils.isEmpty(category)) {
                bridgeMap.put(category, meth.name)
            }
        }
        jo.put("bridge", bridgeMap)
    }

    /**
     * Each handler writes into the same JSONObject, and addBridgeMethods then sets "bridge",
     * replacing any value a handler put there; once a game handler is set, the default Object text
     * is returned instead.
     */
    override fun toString(): String {
        if (null == gameHandler) {
            var jo = JSONObject()
            for (handler in handlers) {
                handler.appendInfo(jo)
            }
            addBridgeMethods(jo)
            return jo.toString()
        }
        return super.toString()
    }

    /**
     * Each lifecycle callback is passed to every listener in registration order, with no
     * filtering.
     */
    override fun onActivityCreated(activity: Activity) {
        for (listener in listeners) {
            listener.onActivityCreated(activity)
        }
    }
    override fun onActivityStarted(activity: Activity) {
        for (listener in listeners) {
            listener.onActivityStarted(activity)
        }
    }
    /**
     * Holds only the first activity ever resumed; later resumes do not replace it, and nothing
     * shown clears it.
     */
    private var firstResumedActivity:Activity? = null
    override fun onActivityResumed(activity: Activity) {
        if(null == firstResumedActivity){
            firstResumedActivity = activity
        }
        for (listener in listeners) {
            listener.onActivityResumed(activity)
        }
    }
    override fun onActivityPaused(activity: Activity) {
        for (listener in listeners) {
            listener.onActivityPaused(activity)
        }
    }
    override fun onActivityStopped(activity: Activity) {
        for (listener in listeners) {
            listener.onActivityStopped(activity)
        }
    }
    override fun onActivityDestroyed(activity: Activity) {
        for (listener in listeners) {
            listener.onActivityDestroyed(activity)
        }
    }
    override fun onActivityRestarted(activity: Activity) {
        for (listener in listeners) {
            listener.onActivityRestarted(activity)
        }
    }
    override fun onActivityFocusChanged(activity: Activity, hasFocus: Boolean) {
        for (listener in listeners) {
            listener.onActivityFocusChanged(activity,hasFocus)
        }
    }
}
