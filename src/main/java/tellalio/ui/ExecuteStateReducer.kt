/*
 * Reducer that stores an async result in selectInstitution, mapping Uninitialized to Loading so
 * the field never returns to unset; any other Async passes through unchanged, and the suppression
 * lets it reach the library's internal state type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tellalio.ui

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Uninitialized
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerState

internal object ExecuteStateReducer :
    (InstitutionPickerState, Async<Unit>) -> InstitutionPickerState {
    override fun invoke(state: InstitutionPickerState, action: Async<Unit>) = state.copy(
        selectInstitution = if (action is Uninitialized) Loading() else action,
    )
}
