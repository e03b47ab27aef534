package app.core.flow

import app.core.ui.ModalData
import com.ralvaren.ralvaren.app.core.MainActivity

class ResetStateAction(
    private val action: ModalData,
    private val activity: MainActivity
) : Function0<Unit> {
    /**
     * Runs the modal's own handler before hiding; warningDialog stays set.
     */
    override fun invoke() {
        action.onButtonClick()
        activity.showWarningDialog.value = false
    }
}
