/*
 * Exposes the warm-up state's payload Async as a property reference. The get method casts its
 * receiver, so any other type or a null receiver throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.networking.warmup

import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState
import kotlin.jvm.internal.PropertyReference1Impl

object PayloadProperty : PropertyReference1Impl(
    NetworkingLinkLoginWarmupState::class.java,
    "payload",
    "getPayload()Lcom/airbnb/mvrx/Async;",
    0
) {

    @Override
    override operator fun get(
        receiver: Any?
    ): Any? = (receiver as NetworkingLinkLoginWarmupState).payload
}
