@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SetTextContinuation(
    private val owner: ResultCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    /**
     * Holds success(null) until the first resume.
     */
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before dispatching so the value is in place when the owner is re-entered.
        this.result = result
        // The sign bit tells the owner's state machine that it is being resumed
        label = label or Int.MIN_VALUE
        return owner.dispatch(null, this)
    }
}
