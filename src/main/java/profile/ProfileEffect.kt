/*
 * Profile screen lifecycle and user-intent signals, sealed so handlers can match every case
 * exhaustively.
 */
package profile

sealed class ProfileEffect {

	/**
	 * Plain objects keep the default identity-based `toString`, unlike the `data object` entries
	 * below, which print their own names.
	 */
	object Empty : ProfileEffect()

	object Init : ProfileEffect()

	object Idle : ProfileEffect()

	object Reset : ProfileEffect()

	object Refresh : ProfileEffect()

	object Retry : ProfileEffect()

	object Dismiss : ProfileEffect()

	object Loading : ProfileEffect()

	object Loaded : ProfileEffect()

	object Cancel : ProfileEffect()

	object Resume : ProfileEffect()

	object Pause : ProfileEffect()

	data object NotificationsActivated : ProfileEffect()

	data object NotificationsDeactivated : ProfileEffect()

	data object DeleteAccount : ProfileEffect()

	data object SignOut : ProfileEffect()

}
