/*
 * Resumes a suspended FlowEventEmitter call: on resumption it stores the delivered result, flags
 * the label and re-enters the emitter's dispatch.
 */
package com.jallelor.sdk.config2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PollContinuation(private val owner: FlowEventEmitter,
        completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption for the owner's state machine
        label = label or Int.MIN_VALUE
        // Passes itself last, so the re-entered code receives the stored result and label.
        return FlowEventEmitter.dispatchEmit(arrayOf<Any?>(owner, null, this), 112379021, -112379021,
            System.identityHashCode(owner))
    }
}
