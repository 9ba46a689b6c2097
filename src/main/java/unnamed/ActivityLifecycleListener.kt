package unnamed

import android.app.Activity

/**
 * The activity's lifecycle as BridgeDispatcher2 hands it on; a listener overrides what it needs.
 */
interface ActivityLifecycleListener {
    fun onActivityCreated(activity: Activity) {}
    fun onActivityStarted(activity: Activity) {}
    fun onActivityResumed(activity: Activity) {}
    fun onActivityPaused(activity: Activity) {}
    fun onActivityStopped(activity: Activity) {}
    fun onActivityDestroyed(activity: Activity) {}
    fun onActivityRestarted(activity: Activity) {}
    fun onActivityFocusChanged(activity: Activity, hasFocus: Boolean) {}
}
