package com.ralvaren.ralvaren.app.feature.splash.ui

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.EventChannel
import common.UiStateHolder
import kotlinx.coroutines.launch
import network.ConnectivityObserver
import app.core.flow.DeeplinkHandler
import Qf.a_2
import app.session.AppFlags
import app.session.UserSessionStore
import splash.SplashRepository
import splash.SplashUiState
import splash.ViewEvent

class SplashViewModel(
    val splashRepository: SplashRepository,
    val sessionManager: UserSessionStore,
    val connectivityObserver: ConnectivityObserver,
    val permissionManager: DeeplinkHandler,
    val appContext: Context
) : ViewModel(), UiStateHolder<ViewEvent> {

    /**
     * launchSplashFlow fetches the config only when this is true; otherwise it goes straight to
     * navigate.
     */
    var isSessionActive = false

    val navigationEvents = EventChannel<ViewEvent>()
    val uiState = mutableStateOf(SplashUiState())
    override val events get() = navigationEvents.flow

    /**
     * This runs once per ViewModel instance. The open count is read and written back before the
     * observers and the splash flow start. A missing key reads as 0, so the first open stores 1.
     */
    init {
        viewModelScope.launch {
            // Count this app opening
            a_2.a.a("Registering app opening in PermissionManager")
            val notificationPermissionHandler = permissionManager.notificationPermissionHandler
            val openCount = notificationPermissionHandler.preferences.getInt("app_open_count", 0)
            val newCount = openCount + 1
            notificationPermissionHandler.preferences.edit().putInt("app_open_count", newCount).apply()
            a_2.a.a("App open count incremented from $openCount to $newCount")
            a_2.a.a("App opening registered from splash screen")
            startConnectivityObserver()
            launchSplashFlow()
        }
    }

    override suspend fun consumeEvent() = navigationEvents.consumeEvent()

    /**
     * Each flow gets its own coroutine because collect suspends until its flow ends. Collecting
     * them one after another in a single coroutine would stall on the first.
     */
    private fun startConnectivityObserver() = with(connectivityObserver) {
        viewModelScope.launch {
            available.collect { _ ->
            }
        }

        viewModelScope.launch {
            unavailable.collect { _ ->
            }
        }

        viewModelScope.launch {
            losing.collect { _ ->
            }
        }

        viewModelScope.launch {
            lost.collect { _ ->
            }
        }
    }

    private fun launchSplashFlow() {
        viewModelScope.launch {
            // This is set before branching, so it holds on both paths.
            AppFlags.splashStarted = true
            if (isSessionActive) getConfig()
            else navigate()
        }
    }

    private fun getConfig() {
        val configFlow = splashRepository.fetchConfig()
        viewModelScope.launch {
            configFlow.collect { _ ->
            }
        }
    }

    private fun navigate() {
        viewModelScope.launch {
        }
    }
}
