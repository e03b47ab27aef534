package network

import kotlinx.coroutines.flow.Flow

/**
 * Reports whether the device has a working internet connection.
 */
interface ConnectivityObserver {
    fun observe(): Flow<ConnectivityStatus>

    /** Checks the connection again at once, instead of waiting for the next system callback. */
    fun refresh()

    enum class ConnectivityStatus { Available, Unavailable }
}
