package app.ui.composables

import e0.l0_2

class FlagResetAction(
    private val visible: l0_2<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Always sets false, same as FlagClearAction; repeated calls change nothing further.
        visible.value = false
    }
}
