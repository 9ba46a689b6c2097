/*
 * Carries a plugin call's identifier, result code and data, and renders them as one JSON object
 * with three string fields.
 */
package app.webview

import org.json.JSONObject

class PluginResult {
    var identifier = ""
    var resultCode = ""
    var data = ""

    constructor(identifier: String, resultCode: String, data: String) {
        this.identifier = identifier
        this.resultCode = resultCode
        this.data = data
    }

    override fun toString(): String {
        return toJson()
    }

    fun toJson() : String {
        val mappedResult = HashMap<String, String>()
        mappedResult["identifier"] = identifier
        mappedResult["resultCode"] = resultCode
        mappedResult["data"] = data
        // JSONObject escapes quotes and control characters inside each value.
        return JSONObject(mappedResult).toString()
    }
}
