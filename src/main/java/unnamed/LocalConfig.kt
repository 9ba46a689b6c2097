package unnamed

import android.content.Context
import org.json.JSONObject

/**
 * The app's local configuration, shipped as assets/local_config.json.
 */
object LocalConfig {
    fun getAll(context: Context): JSONObject = readJsonAsset(context, "local_config.json")

    /**
     * The value under key, or "" when the configuration has none.
     */
    fun getValue(context: Context, key: String): Any = getAll(context).opt(key) ?: ""

    fun readJsonAsset(context: Context, name: String): JSONObject =
        JSONObject(context.assets.open(name).bufferedReader().use { it.readText() })
}
