/*
 * Drives the splash screen: on creation it bumps a stored app-open counter, starts watching
 * connectivity in its own coroutine, then waits for the first connectivity status and either
 * fetches the config or navigates, depending on isSessionActive. Screen state lives in uiState,
 * and one-shot events go out through navigationEvents, exposed as events.
 */
package com.ralvaren.ralvaren.app.feature.splash.ui

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ui.EventChannel
import app.core.ui.UiStateHolder
import kotlinx.coroutines.launch
import network.ConnectivityObserver
import app.core.flow.DeeplinkHandler
import timber.log.Timber
import app.session.AppFlags
import app.session.UserSessionStore
import splash.SplashRepository
import splash.SplashUiState
import splash.ViewEvent
import splash.ViewSplashCoroutine
import splash.connectivityCoroutine
import splash.getConfigCoroutine
import splash.ConnectivityCollector
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.first

@HiltViewModel
class SplashViewModel @Inject constructor(
    val splashRepository: SplashRepository,
    val sessionManager: UserSessionStore,
    val connectivityObserver: ConnectivityObserver,
    val permissionManager: DeeplinkHandler,
    @ApplicationContext val appContext: Context
) : ViewModel(), UiStateHolder<ViewEvent> {

    /**
     * Read only in launchSplashFlow, after ConnectivityCollector has received the first
     * connectivity status; true leads to getConfig, false to navigate.
     */
    var isSessionActive = false

    val navigationEvents = EventChannel<ViewEvent>()
    val uiState = mutableStateOf(SplashUiState())
    override val events get() = navigationEvents.flow

    init {
        viewModelScope.launch {
            // Count this app opening
            Timber.d("Registering app opening in PermissionManager")
            // The !! throws if notificationHandler is null, ending this coroutine before the
            // connectivity observer and splash flow are launched.
            val notificationPermissionHandler = permissionManager.notificationHandler!!
            // Read, increment and write back the stored count, so 0 on a first launch becomes 1;
            // apply updates memory at once and saves to disk in the background.
            val openCount = notificationPermissionHandler.prefs.getInt("app_open_count", 0)
            val newCount = openCount + 1
            notificationPermissionHandler.prefs.edit().putInt("app_open_count", newCount).apply()
            Timber.d("App open count incremented from $openCount to $newCount")
            Timber.d("App opening registered from splash screen")
            // Both calls only launch new coroutines and return at once, so the observer starts
            // before the splash flow.
            startConnectivityObserver()
            launchSplashFlow()
        }
    }

    override suspend fun consumeEvent() = navigationEvents.consumeEvent()

    /**
     * The connectivity flow gets its own coroutine because collect suspends until the flow ends.
     */
    private fun startConnectivityObserver() {
        viewModelScope.launch { connectivityCoroutine() }
    }

    private fun launchSplashFlow() {
        viewModelScope.launch {
            AppFlags.splashStarted = true
            // The first connectivity status decides whether the config can be fetched.
            ConnectivityCollector(this@SplashViewModel).emit(connectivityObserver.observe().first())
            if (isSessionActive) getConfig()
            else navigate()
        }
    }

    private fun getConfig() {
        val configFlow = splashRepository.fetchConfig()
        viewModelScope.launch {
            getConfigCoroutine(configFlow)
        }
    }

    private fun navigate() {
        viewModelScope.launch {
            ViewSplashCoroutine(this@SplashViewModel)()
        }
    }
}
