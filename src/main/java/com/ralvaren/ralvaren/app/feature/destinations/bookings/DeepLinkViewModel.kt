/*
 * Holds deep-link screen state in a Compose mutable state and forwards BelveRoState events through
 * an EventChannel, which the UI collects via events and clears with consumeEvent. The injected
 * bookings repository, session store, auth repository and application context are exposed as
 * public properties for other code to use.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import payment2.BookingsRepository
import belvero.DeepLinkState
import belvero.BelveRoState
import kotlinx.coroutines.flow.Flow
import app.session.UserSessionStore
import app.core.ui.EventChannel
import app.core.ui.UiStateHolder
import com.ralvaren.ralvaren.app.feature.auth.domain.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class DeepLinkViewModel @Inject constructor(
    val bookingsRepository: BookingsRepository,
    val sessionManager: UserSessionStore,
    val authRepository: AuthRepository,
    @ApplicationContext val appContext: Context
) : ViewModel(),
    UiStateHolder<BelveRoState> {

    /**
     * Events are BelveRoState; screen state is a separate DeepLinkState.
     */
    val deepLinkStateHolder = EventChannel<BelveRoState>()
    override val events: Flow<BelveRoState?>
        get() = deepLinkStateHolder.flow

    override suspend fun consumeEvent() {
        deepLinkStateHolder.consumeEvent()
    }

    /**
     * The redeem coroutines switch its loading flag on and off.
     */
    val uiState = mutableStateOf(DeepLinkState())

    /**
     * Returns the value held at the moment of the call; a later assignment to uiState.value does
     * not change an object already returned, so callers needing updates should observe uiState
     * itself.
     */
    fun getUiState(): DeepLinkState = uiState.value
}
