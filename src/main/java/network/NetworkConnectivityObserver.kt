/*
 * Tracks whether the device has a validated internet connection and publishes it as a StateFlow of
 * ConnectivityStatus. The constructor sets the status from a direct check, then registers a
 * callback for networks with internet and validated capabilities. Callback events never set the
 * status directly. They schedule a delayed recheck of the active network on the main dispatcher.
 * updateNetworkStatus debounces these rechecks by cancelling any pending job, while refresh runs
 * an undelayed check.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.NetworkRequest
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import network.ConnectivityObserver.ConnectivityStatus

class NetworkConnectivityObserver(
    context: Context
) : ConnectivityObserver {
    private val connectivityManager =
        context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager

    private var job: Job? = null
    /**
     * Starts as Unavailable but is overwritten in init before the callback is registered, so
     * collectors first see a real check.
     */
    private val status = MutableStateFlow(ConnectivityStatus.Unavailable)
    private val scope = CoroutineScope(Dispatchers.Main)

    init {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                Log.d("NetworkObserver", "Network available")
                updateNetworkStatus()
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                Log.d("NetworkObserver", "Network losing - Ignoring this state")
                // Ignoriere Losing-Signal komplett
            }

            override fun onLost(network: Network) {
                Log.d("NetworkObserver", "Network lost")
                // Losing one network may just mean a switch to another, so the check waits 300 ms;
                // updateNetworkStatus then adds its own 500 ms before publishing.
                scope.launch {
                    // Kurze Verzögerung bei tatsächlichem Verbindungsverlust
                    delay(300)
                    if (!isNetworkAvailable()) {
                        updateNetworkStatus()
                    }
                }
            }

            override fun onUnavailable() {
                Log.d("NetworkObserver", "Network unavailable")
                updateNetworkStatus()
            }
        }

        val request = NetworkRequest.Builder()
            .addCapability(NET_CAPABILITY_INTERNET)
            .addCapability(NET_CAPABILITY_VALIDATED)
            .build()

        // Initialer Status
        status.value = if (isNetworkAvailable()) ConnectivityStatus.Available else ConnectivityStatus.Unavailable

        // Callback registrieren
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    /**
     * Erweiterung, um zu erzwingen, dass der Netzwerkstatus neu überprüft wird
     */
    override fun refresh() {
        Log.d("NetworkObserver", "Force refreshing network status")
        scope.launch {
            // This job is not stored in job, so it neither cancels nor is cancelled by a pending
            // debounced check; an unchanged value is simply ignored by the StateFlow.
            val newStatus = if (isNetworkAvailable()) ConnectivityStatus.Available else ConnectivityStatus.Unavailable
            Log.d("NetworkObserver", "Force refresh result: $newStatus")
            status.value = newStatus
        }
    }

    override fun observe(): StateFlow<ConnectivityStatus> {
        return status.asStateFlow()
    }

    private fun updateNetworkStatus() {
        // Cancel any existing job
        job?.cancel()

        job = scope.launch {
            // Kleine Verzögerung
            delay(500)

            val newStatus = if (isNetworkAvailable()) ConnectivityStatus.Available else ConnectivityStatus.Unavailable

            if (status.value != newStatus) {
                Log.d("NetworkObserver", "Status changed to: $newStatus")
                status.value = newStatus
            }
        }
    }

    private fun isNetworkAvailable(): Boolean {
        return try {
            // Either lookup can return null when no network is active; that, or any exception,
            // counts as unavailable. Only the default active network is judged, not the one the
            // callback reported.
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

            val hasInternet = capabilities.hasCapability(NET_CAPABILITY_INTERNET)
            val hasValidation = capabilities.hasCapability(NET_CAPABILITY_VALIDATED)

            Log.d("NetworkObserver", "Network check - hasInternet: $hasInternet, isValidated: $hasValidation")
            hasInternet && hasValidation
        } catch (e: Exception) {
            Log.e("NetworkObserver", "Error checking network availability", e)
            false
        }
    }
}
