/*
 * Models the outcomes a screen can be in: idle, one tour with its language, several (possibly
 * null) tours, or a toast-carrying error.
 */
package belvero

import com.zaldelix.feature.experience.domain.model.Tour
import app.core.ui.ToastData

sealed class BelveRoState {

    object IdleState : BelveRoState()

    data class Error(val toast: ToastData) : BelveRoState()

    data class TourRedeemed(val tourId: Int, val langId: Int) : BelveRoState()

    data class MultipleToursRedeemed(val tours: List<Tour>?) : BelveRoState()

    data class UnknownError(val toast: ToastData) : BelveRoState()
}
