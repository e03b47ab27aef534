/*
 * Holds login screen state as Compose state and routes UI events and registration to separate
 * handler objects that receive this ViewModel. One-shot events go through an internal channel
 * exposed as a flow, and consumeEvent delegates to that same channel.
 */
package com.ralvaren.ralvaren.app.feature.auth.login.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ui.EventChannel
import app.core.ui.UiStateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import login.LoginEvent
import login.LoginState
import com.ralvaren.ralvaren.app.feature.auth.domain.repository.AuthRepository
import app.session.UserSessionStore
import app.register.ui.LoginCredentialsAction
import auth.login.coroutines.UiEventHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@Suppress("unused")
@HiltViewModel
class LoginViewModel @Inject constructor(
    val authRepository: AuthRepository,
    sessionManager: UserSessionStore,
) : ViewModel(), UiStateHolder<LoginEvent> {

    /**
     * Internal so that extension functions in this module, such as ForgotPasswordCoroutine, can
     * send events through it.
     */
    internal val eventChannel: EventChannel<LoginEvent> = EventChannel()

    override val events: Flow<LoginEvent?>
        get() = eventChannel.flow

    override suspend fun consumeEvent() {
        eventChannel.consumeEvent()
    }

    internal val uiState: MutableState<LoginState> = mutableStateOf(LoginState())

    fun getUiState() = uiState.value

    init {
        viewModelScope.launch {
        }
    }

    /**
     * Launches on viewModelScope so callers need not suspend; handleEvent builds a new
     * UiEventHandler for each event and invokes it.
     */
    fun onEvent(uiEvent: LoginEvent) {
        viewModelScope.launch {
            handleEvent(uiEvent)
        }
    }

    suspend fun handleEvent(uiEvent: LoginEvent) = UiEventHandler(uiEvent, this)()

    fun register(email: String, password: String) = LoginCredentialsAction(this)(email, password)

    data class ErrorResponse(val message: String, val errorCode: Int)

}
