/*
 * Reduces the warm-up state by building a new state through copy. Only disableNetworkingAsync
 * takes the given Async, and payload and every other field keep their values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.networking.warmup

import com.airbnb.mvrx.Async
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState

internal object StateCopyReducer : Function2<NetworkingLinkLoginWarmupState, Async<Unit>, NetworkingLinkLoginWarmupState> {

    @Override
    override operator fun invoke(
        receiver: NetworkingLinkLoginWarmupState,
        async: Async<Unit>
    ): NetworkingLinkLoginWarmupState {
        return receiver.copy(disableNetworkingAsync = async)
    }
}
