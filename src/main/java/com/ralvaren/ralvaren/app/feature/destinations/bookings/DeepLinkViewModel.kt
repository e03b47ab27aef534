package com.ralvaren.ralvaren.app.feature.destinations.bookings

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import auth.AuthRepository
import payment2.BookingsRepository
import belvero.DeepLinkState
import belvero.BelveRoState
import kotlinx.coroutines.flow.Flow
import app.session.UserSessionStore
import app.core.ui.EventChannel
import app.core.ui.UiStateHolder

class DeepLinkViewModel(
    private val bookingsRepository: BookingsRepository,
    private val sessionManager: UserSessionStore,
    private val authRepository: AuthRepository,
    private val appContext: Context
) : ViewModel(),
    UiStateHolder<BelveRoState> {

    /**
     * Events are BelveRoState; screen state is a separate DeepLinkState.
     */
    private val deepLinkStateHolder = EventChannel<BelveRoState>()
    override val state: Flow<BelveRoState>
        get() = deepLinkStateHolder.events

    override suspend fun flush() {
        deepLinkStateHolder.flush()
    }

    /**
     * Only exposed through getUiState, and nothing here changes it after construction.
     */
    private val uiState = mutableStateOf(DeepLinkState())

    fun getUiState(): DeepLinkState = uiState.value
}
