package splash

import app.core.ui.ModalData
import app.core.ui.ToastData

/** What the splash view model asks its screen to show or where to go. */
sealed class ViewEvent {
    data class ViewEventToast(val toast: ToastData) : ViewEvent()
    data class ViewEventError(val toast: ToastData) : ViewEvent()
    data class ViewEventDialog(val modal: ModalData) : ViewEvent()
    object ViewEventNoUser : ViewEvent()
    data class ViewEventUserRedirect(val id: String) : ViewEvent()
}
