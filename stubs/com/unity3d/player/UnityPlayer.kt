/*
 * Stand-in for Unity's player class (the engine is not rebuilt here). It holds the running activity
 * and takes the messages native code sends to the game, logging and keeping each one.
 */
package com.unity3d.player

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import java.util.Collections

class UnityPlayer {
    /**
     * One message to the game: the receiving game object, its method and the text handed to it.
     */
    data class Message(val gameObject: String, val method: String, val message: String)

    @SuppressLint("StaticFieldLeak")
    companion object {
        lateinit var currentActivity: Activity

        /**
         * Every message sent so far, in order.
         */
        @JvmField
        val messages: MutableList<Message> = Collections.synchronizedList(ArrayList())

        @JvmStatic
        fun UnitySendMessage(gameObject: String, method: String, message: String) {
            Log.i("Unity", "$gameObject.$method($message)")
            messages.add(Message(gameObject, method, message))
        }
    }
}
