package app.webview

import unnamed.OneArgCallback

class SetFlagAction2 : OneArgCallback {
    val value: Boolean

    constructor(value: Boolean) {
        this.value = value
    }

    override fun invoke(holder: ScreenHolder): Any {
        // Overwrites the holder's flag on each call.
        holder.flag = value
        return Unit
    }

}
