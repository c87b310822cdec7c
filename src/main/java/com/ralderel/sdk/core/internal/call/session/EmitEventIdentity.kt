package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import io.reactivex.rxjava3.functions.Function

/**
 * RxJava Function instance that returns the input event unchanged.
 */
internal object EmitEventIdentity : Function<BridgeEvent.EmitEvent, BridgeEvent> {
    /**
     * Only widens the static type from EmitEvent to BridgeEvent; the instance is unchanged.
     */
    override fun apply(event: BridgeEvent.EmitEvent): BridgeEvent = event
}
