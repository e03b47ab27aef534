/*
 * Immutable profile screen state: loading flag, optional user, login status and push-notification
 * toggle.
 */
package profile

import com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem.User

data class MyProfileState(
	val loading: Boolean = false,
	val userData: User? = null,
	val isLoged: Boolean = false,
	val pushNotificationsStatus: Boolean = false
) {
}
