@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.constant

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Carries the result and label between suspensions and re-enters the collector's guardState on
 * resume.
 */
internal class FlowResumeContinuation(
    private val outer: SessionFlowCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw value held by Result is kept, failures included.
        this.result = result.value
        // Mark the continuation as resumed before re-entering the collector.
        label = label or Int.MIN_VALUE
        return outer.guardState(null, this)
    }
}
