/*
 * Stand-in for Unity's player activity (the engine is not rebuilt here): it makes itself the
 * current activity and shows one plain view standing for the game.
 */
package com.unity3d.player

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View

open class UnityPlayerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UnityPlayer.currentActivity = this
        setContentView(View(this).apply { setBackgroundColor(Color.DKGRAY) })
    }
}
