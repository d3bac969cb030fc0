/*
 * Connection states, where only DISCONNECTED counts as not connected, so SUSPENDED still reports
 * connected.
 */
package app.client

internal enum class ConnectionState {
    CONNECTED,
    SUSPENDED,
    DISCONNECTED;

    val isConnected: Boolean
        get() = DISCONNECTED !== this
}
