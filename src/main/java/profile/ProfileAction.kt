/*
 * One-off profile screen events, each a separate subtype so a `when` over them can be exhaustive.
 * Modal, toast and URL events carry their payload, while the others are singletons with no data.
 */
package profile

import app.core.ui.ModalData
import app.core.ui.ToastData

sealed class ProfileAction {

	data object Logout : ProfileAction()

	data class Error(val toast: ToastData): ProfileAction()

	data class UnknownError(val toast: ToastData): ProfileAction()

	data class ShowModal(val modal: ModalData): ProfileAction()

	data object OpenNotificationsSettings : ProfileAction()

	data object NotificationsActivated : ProfileAction()

	data object NotificationsDeactivated : ProfileAction()

	data object GoToStore : ProfileAction()

	data object DismissModal : ProfileAction()

	/**
	 * The URL passes through as given, with no checks here.
	 */
	data class OpenWebView(val url: String) : ProfileAction()
}
