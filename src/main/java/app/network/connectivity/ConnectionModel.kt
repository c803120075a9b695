/*
 * Mutable connection state, defaulting to type 0 and disconnected.
 */
package app.network.connectivity

data class ConnectionModel(var type: Int = 0, var isConnected: Boolean = false)
