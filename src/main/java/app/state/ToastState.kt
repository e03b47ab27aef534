/*
 * Gives the two failure kinds, each carrying the ToastData to show.
 */
package app.state

import app.core.ui.ToastData

sealed class ToastState {

    data class Error(
        val toast: ToastData
    ) : ToastState()

    data class UnknownError(
        val toast: ToastData
    ) : ToastState()
}
