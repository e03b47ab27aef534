/*
 * Reducer that returns a copy of the picker state with searchMode set to true, leaving every other
 * field unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tellalio.ui

import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerState

internal object ShowLoadingReducer : (InstitutionPickerState) -> InstitutionPickerState {
    override fun invoke(state: InstitutionPickerState): InstitutionPickerState = state.copy(
        searchMode = true
    )
}
