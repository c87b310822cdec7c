/*
 * Holds the saved state of a suspended call on FlowEventEmitter, so that resuming re-enters
 * dispatch with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.private_frames

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContinuationState(
    private val owner: FlowEventEmitter,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var label = 0
    var result: Any? = null
    var first: Any? = null
    var second: Any? = null

    // Flags the call as resumed and re-enters the owner's suspending call.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks the frame as resumed and keeps the low bits of label, so
        // label 1 becomes 0x80000001.
        this.label = label or Integer.MIN_VALUE
        return owner.dispatch(owner, null, null, this)
    }

}
