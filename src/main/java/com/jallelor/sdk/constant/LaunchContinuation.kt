@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.constant

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LaunchContinuation(
    private val outer: BooleanFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var label: Int = 0

    var result:Any? = null
        private set

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sign bit marks this call as a resumption of the suspended emit
        label = label or Int.MIN_VALUE
        // Re-enters emit with this continuation, so it continues from label rather than starting
        // over; the value argument is null.
        return outer.emit(null, this)
    }
}
