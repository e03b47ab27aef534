/*
 * Map events: back press, an error with its message, or an unknown error.
 */
package map

sealed class MapEvent {
    data object BackButtonClicked : MapEvent()

    data class Error(val message: String) : MapEvent()

    data object UnknownError : MapEvent()
}
