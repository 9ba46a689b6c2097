package unnamed

import android.content.Context
import org.json.JSONObject

/**
 * The SDK's switches, shipped as assets/sdk_config.json: "log" turns native logging of "blog" lines
 * on, and "test" holds the test configuration handed to the game.
 */
object SdkConfig {
    private var config = JSONObject()

    fun initialize(context: Context) {
        config = LocalConfig.readJsonAsset(context, "sdk_config.json")
    }

    fun isEnabled(key: String): Boolean = config.optBoolean(key)

    fun getTestConfig(): String = config.optJSONObject("test")?.toString() ?: "{}"
}
