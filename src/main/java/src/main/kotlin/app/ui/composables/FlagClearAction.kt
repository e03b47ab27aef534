package app.ui.composables

import e0.l0_2

class FlagClearAction(
    private val visible: l0_2<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Always sets false; repeated calls have the same effect as one.
        visible.value = false
    }
}
