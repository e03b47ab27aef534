/*
 * Starts a password reset for an email and turns each result from the repository's reset flow into
 * UI state and one-shot login events. Loading is switched on before collection begins and switched
 * off in every result branch, each inside its own coroutine on the ViewModel scope. A success
 * produces a reset-email modal. A failure is reduced to an optional error code and message; only
 * one specific case gets a modal, and everything else becomes a generic toast.
 */
package com.ralvaren.ralvaren.app.feature.auth.login.ui

import androidx.lifecycle.viewModelScope
import api.DataError
import analytics.AnalyticsLogger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import login.LoginEvent
import org.json.JSONObject
import app.core.ui.ModalData
import app.core.ui.ToastData

fun LoginViewModel.ForgotPasswordCoroutine(
    email: String,
) {
    // Set before the flow is collected so loading shows while the request is pending; every
    // success and failure branch below clears it again.
    uiState.value = getUiState().copy(loading = true)
    // launchIn at the end collects on viewModelScope, so results are handled only while the
    // ViewModel lives, and each emitted Result is handled on its own.
    authRepository.resetPassword(email)
        .onEach { result ->
            result.fold(
                onSuccess = {
                    viewModelScope.launch {
                        uiState.value = getUiState().copy(loading = false)
                        eventChannel.send(
                            LoginEvent.ForgotPasswordEmailValid(
                                ModalData(
                                    null,
                                    title = "Reset password",
                                    description = "An email has been sent to \nthe registered email address with instructions on how to reset your password. If you don't see it in your inbox, please also check your spam or junk folder.",
                                    buttonText = "OK",
                                    onButtonClick = {

                                    },
                                    onClickableTextClick = {

                                    },
                                )
                            )
                        )
                    }
                },
                onFailure = { exception ->
                    // Data errors are turned into their payload before being interpreted
                    val error: Any = if (exception is DataError) AnalyticsLogger.getErrorMessage(exception) else exception

                    viewModelScope.launch {
                        uiState.value = getUiState().copy(loading = false)
                        // Stays null unless the error is an ErrorResponse, or an exception whose
                        // message parses as JSON with an integer errorCode.
                        var errorCode: Int? = null
                        val errorMessage = when (error) {
                            is LoginViewModel.ErrorResponse -> {
                                errorCode = error.errorCode
                                error.message
                            }

                            is String -> error

                            is Exception -> {
                                try {
                                    // Expects the exception message to be a JSON object such as
                                    // {"message":"Email does not exist.","errorCode":304}, which
                                    // yields that text and 304. A null message gives null for
                                    // both, and non-JSON text or missing keys end in the catch
                                    // with errorCode still null.
                                    val message = error.message?.let { JSONObject(it) }
                                    val exceptionMessage = message?.getString("message")
                                    errorCode = message?.getInt("errorCode")
                                    exceptionMessage
                                } catch (e: Exception) {
                                    "An unknown error occurred. Please try again."
                                }
                            }

                            else -> {
                                "An unknown error occurred. Please try again."
                            }
                        }

                        // Either the code 304 or that exact message text selects the modal. Any
                        // other combination, including a null message, falls through to the toast,
                        // and the parsed message itself is never shown.
                        if (errorCode == 304 || errorMessage == "Email does not exist.") {
                            eventChannel.send(
                                LoginEvent.ForgotPasswordEmailDoesNotExist(
                                    ModalData(
                                        null,
                                        title = "Reset Password",
                                        description = "If an account is registered with that email address, you will receive password reset instructions shortly. Be sure to check your spam or junk folder if the email doesn't show up in your inbox.",
                                        buttonText = "OK",
                                        onButtonClick = {

                                        },
                                        onClickableTextClick = {

                                        },
                                    )
                                )
                            )
                        } else {
                            eventChannel.send(
                                LoginEvent.UnknownError(
                                    ToastData(
                                        description = "An unknown error occurred. Please try again.",
                                    ),
                                ),
                            )
                        }
                    }
                },
            )
        }
        .launchIn(viewModelScope)
}
