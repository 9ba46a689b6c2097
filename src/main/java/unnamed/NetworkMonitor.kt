/*
 * Watches internet-capable networks through ConnectivityManager and reports changes as a
 * "networkReachabilityChanged" event to the game handler held by BridgeDispatcher2. When a network
 * becomes available, the reqid slot carries DeviceInfo.getNetworkStatus(context); when one is
 * lost, it carries 0. Callbacks do nothing while no game handler is set. register and unregister
 * share one callback object, so callers pair them.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class NetworkMonitor(private val context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // The network status goes in the reqid argument and the data is left empty, so the
            // game handler reads the status as an integer.
            BridgeDispatcher2.getGameHandler()?.onEvent("networkReachabilityChanged", DeviceInfo.getNetworkStatus(context), "")
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            BridgeDispatcher2.getGameHandler()?.onEvent("networkReachabilityChanged", 0, "")
        }
    }
    /**
     * Only networks with internet capability trigger callbacks; [unregister] stops them.
     */
    fun register() {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    fun unregister() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
