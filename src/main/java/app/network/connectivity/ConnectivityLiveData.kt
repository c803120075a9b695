/*
 * Tracks whether the device has a usable network, as LiveData of one shared ConnectionModel. When
 * the first observer arrives it computes the current state with refresh and registers a network
 * callback. When the last observer leaves it unregisters that callback. The callback flips
 * isConnected on network available or lost events.
 */
package app.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData

class ConnectivityLiveData (private val context: Context) : LiveData<ConnectionModel>() {
    /**
     * The same instance is changed and posted each time, so observers always receive one object
     * rather than snapshots.
     */
    private val model = ConnectionModel()
    private val connectivityManager: ConnectivityManager? = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var networkCallback: ConnectivityManager.NetworkCallback? = ConnectivityCallback(this)

    override fun onActive() {
        super.onActive()
        // Refresh runs before registering so observers get the current state even if no callback
        // event follows.
        refresh()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkCallback?.let { connectivityManager!!.registerDefaultNetworkCallback(it) }
        } else {
            val builder = NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            val networkRequest = builder.build()
            networkCallback?.let { connectivityManager!!.registerNetworkCallback(networkRequest, it) }
        }
    }

    override fun onInactive() {
        super.onInactive()
        // Unregistering here pairs with each registration in onActive.
        networkCallback?.let { connectivityManager!!.unregisterNetworkCallback(it) }
    }

    fun refresh() {
        connectivityManager?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // If there is no active network the capabilities are null and isConnected is set
                // to false before it is posted.
                val networkCapabilities = it.getNetworkCapabilities(it.activeNetwork)
                model.isConnected = networkCapabilities?.let { capabilities ->
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                // Below API 23 this uses the older network info, which also counts a connecting
                // network as connected.
                model.isConnected = it.activeNetworkInfo?.isConnectedOrConnecting ?: false
            }
            postValue(model)
        }
    }

    /**
     * An inner class, so it changes the outer model directly; postValue lets it run off the main
     * thread.
     */
    inner class ConnectivityCallback(private val mConnectionStateMonitor: ConnectivityLiveData) : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            model.isConnected = true
            mConnectionStateMonitor.postValue(model)
            super.onAvailable(network)
        }

        /**
         * Any lost event sets isConnected to false.
         */
        override fun onLost(network: Network) {
            model.isConnected = false
            mConnectionStateMonitor.postValue(model)
        }
    }
}
