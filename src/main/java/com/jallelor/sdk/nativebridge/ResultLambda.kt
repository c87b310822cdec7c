package com.jallelor.sdk.nativebridge

import com.jallelor.sdk.result.ValuePayload

internal object ResultLambda : (ValuePayload) -> Unit {
    /**
     * The payload is ignored, so any result passed here is dropped.
     */
    override fun invoke(payload: ValuePayload) {
        // The label is fetched but its value is not used.
        Failure.label
    }
}
