/*
 * Holds the login screen's state, with loading defaulting to false.
 */
package login

data class LoginState(val loading: Boolean = false)
